package com.pelsazo.ds.activity.xingdonghui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;

import java.util.List;

/**
 * One page per picture of the picture browser. The list holds the pictures' OSS keys; each page
 * loads its picture in full size through OssUpload (cached after the first download).
 */
public class PicShowAdapter extends PagerAdapter {
    private Activity swin;
    private List<String> pics;

    public PicShowAdapter(Activity swin, List<String> pics) {
        this.swin = swin;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = new ImageView(swin);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        OssUpload.getInstance(swin).PicShow(pics.get(position), img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
