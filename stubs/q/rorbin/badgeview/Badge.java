// Stand-in for the badgeview library (q.rorbin:badgeview, not served): a number badge drawn over its target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);
    Badge setBadgeNumber(int number);
    int getBadgeNumber();
    Badge setBadgeGravity(int gravity);
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
    Badge setBadgeTextSize(float size, boolean isSpValue);
    Badge setBadgeBackgroundColor(int color);
    Badge setBadgeTextColor(int color);
    Badge setShowShadow(boolean showShadow);
    void hide(boolean animate);
}
