// Stand-in for the rich-text editor bridge (com.even.mricheditor, not served): runs the editor page's JavaScript commands in the app's WebView.
package com.even.mricheditor;

public enum ActionType {
    NONE, BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, SIZE, FORE_COLOR, JUSTIFY_LEFT, JUSTIFY_CENTER, JUSTIFY_RIGHT, IMAGE, LINK, UNDO, REDO
}
