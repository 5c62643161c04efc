/*
 * Holds typed references to the id-bearing views of the view_customer_content layout as public
 * final fields, so callers reach them without findViewById. The static inflate overloads inflate
 * that layout through DataBindingUtil. The bind overloads wrap a view tree already inflated from
 * it. Every overload that lacks a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() on to a fuller overload. The class is abstract: the
 * concrete subclass finds each view and passes it to the protected constructor, which stores it,
 * and no layout variables are declared, so the binding only carries view references.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ViewCustomerContentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.pelsazo.ds.view.AutoNewLineLayout anlAddr;
    @NonNull
    public final com.pelsazo.ds.view.AutoNewLineLayout anlJbxx;
    @NonNull
    public final com.pelsazo.ds.view.AutoNewLineLayout anlLxr;
    @NonNull
    public final com.pelsazo.ds.view.AutoNewLineLayout anlTags;
    @NonNull
    public final com.pelsazo.ds.view.AutoNewLineLayout anlWeb;
    @NonNull
    public final android.widget.ImageView bj1;
    @NonNull
    public final android.widget.ImageView bj2;
    @NonNull
    public final android.widget.TextView contractMoney;
    @NonNull
    public final android.widget.TextView cuName;
    @NonNull
    public final android.widget.RelativeLayout customerEdit;
    @NonNull
    public final android.widget.TextView gatheringMoney;
    @NonNull
    public final android.widget.TextView gdContent;
    @NonNull
    public final android.widget.TextView gdDate;
    @NonNull
    public final android.widget.TextView gdSjx;
    @NonNull
    public final android.widget.TextView gdSjx1;
    @NonNull
    public final android.widget.TextView gdSjx2;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View gdView;
    @NonNull
    public final android.widget.ImageView hxBj;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView imgDizhi;
    @NonNull
    public final android.widget.ImageView imgWangzhi;
    @NonNull
    public final android.widget.TextView imprestMoney;
    @NonNull
    public final android.widget.ImageView jbxxJt;
    @NonNull
    public final android.widget.TextView jiedian;
    @NonNull
    public final android.widget.TextView lifeTypeOwner;
    @NonNull
    public final android.widget.TextView qyIcon;
    @NonNull
    public final android.widget.LinearLayout qysj;
    @NonNull
    public final android.widget.TextView qysjJhfh;
    @NonNull
    public final android.widget.TextView qysjJhhk;
    @NonNull
    public final android.widget.TextView receivableMoney;
    @NonNull
    public final android.widget.LinearLayout rwxd;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text10;
    @NonNull
    public final android.widget.TextView text11;
    @NonNull
    public final android.widget.TextView text12;
    @NonNull
    public final android.widget.TextView text15;
    @NonNull
    public final android.widget.TextView text16;
    /**
     * Unlike most textN fields this one is a LinearLayout, not a TextView, so setText is not
     * available on it.
     */
    @NonNull
    public final android.widget.LinearLayout text19;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final android.widget.TextView text4;
    @NonNull
    public final android.widget.TextView text5;
    @NonNull
    public final android.widget.TextView text6;
    @NonNull
    public final android.widget.TextView text7;
    @NonNull
    public final android.widget.TextView text8;
    /**
     * Like text19, this is a LinearLayout rather than a TextView.
     */
    @NonNull
    public final android.widget.LinearLayout text9;
    @NonNull
    public final android.widget.RelativeLayout timeline;
    @NonNull
    public final android.widget.ImageView wldz;
    @NonNull
    public final android.widget.TextView xsjh;
    @NonNull
    public final android.widget.LinearLayout ysyf;

    /**
     * Parameters come in the same order as the fields, sorted by name as strings, so text10
     * precedes text2. Many share a type; there are nine ImageViews, for example. Swapping two
     * arguments of the same type still compiles but puts a view in the wrong field, so a caller
     * must match this order exactly.
     */
    protected ViewCustomerContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
         com.pelsazo.ds.view.AutoNewLineLayout anlAddr,
         com.pelsazo.ds.view.AutoNewLineLayout anlJbxx,
         com.pelsazo.ds.view.AutoNewLineLayout anlLxr,
         com.pelsazo.ds.view.AutoNewLineLayout anlTags,
         com.pelsazo.ds.view.AutoNewLineLayout anlWeb,
         android.widget.ImageView bj1,
         android.widget.ImageView bj2,
         android.widget.TextView contractMoney,
         android.widget.TextView cuName,
         android.widget.RelativeLayout customerEdit,
         android.widget.TextView gatheringMoney,
         android.widget.TextView gdContent,
         android.widget.TextView gdDate,
         android.widget.TextView gdSjx,
         android.widget.TextView gdSjx1,
         android.widget.TextView gdSjx2,
         android.view.View gdView,
         android.widget.ImageView hxBj,
         android.widget.ImageView img,
         android.widget.ImageView img1,
         android.widget.ImageView imgDizhi,
         android.widget.ImageView imgWangzhi,
         android.widget.TextView imprestMoney,
         android.widget.ImageView jbxxJt,
         android.widget.TextView jiedian,
         android.widget.TextView lifeTypeOwner,
         android.widget.TextView qyIcon,
         android.widget.LinearLayout qysj,
         android.widget.TextView qysjJhfh,
         android.widget.TextView qysjJhhk,
         android.widget.TextView receivableMoney,
         android.widget.LinearLayout rwxd,
         android.widget.TextView text1,
         android.widget.TextView text10,
         android.widget.TextView text11,
         android.widget.TextView text12,
         android.widget.TextView text15,
         android.widget.TextView text16,
         android.widget.LinearLayout text19,
         android.widget.TextView text2,
         android.widget.TextView text3,
         android.widget.TextView text4,
         android.widget.TextView text5,
         android.widget.TextView text6,
         android.widget.TextView text7,
         android.widget.TextView text8,
         android.widget.LinearLayout text9,
         android.widget.RelativeLayout timeline,
         android.widget.ImageView wldz,
         android.widget.TextView xsjh,
         android.widget.LinearLayout ysyf
    ) {
        // The parent records the binding component, the root view and the number of observed local
        // fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.anlAddr = anlAddr;
        this.anlJbxx = anlJbxx;
        this.anlLxr = anlLxr;
        this.anlTags = anlTags;
        this.anlWeb = anlWeb;
        this.bj1 = bj1;
        this.bj2 = bj2;
        this.contractMoney = contractMoney;
        this.cuName = cuName;
        this.customerEdit = customerEdit;
        this.gatheringMoney = gatheringMoney;
        this.gdContent = gdContent;
        this.gdDate = gdDate;
        this.gdSjx = gdSjx;
        this.gdSjx1 = gdSjx1;
        this.gdSjx2 = gdSjx2;
        this.gdView = gdView;
        this.hxBj = hxBj;
        this.img = img;
        this.img1 = img1;
        this.imgDizhi = imgDizhi;
        this.imgWangzhi = imgWangzhi;
        this.imprestMoney = imprestMoney;
        this.jbxxJt = jbxxJt;
        this.jiedian = jiedian;
        this.lifeTypeOwner = lifeTypeOwner;
        this.qyIcon = qyIcon;
        this.qysj = qysj;
        this.qysjJhfh = qysjJhfh;
        this.qysjJhhk = qysjJhhk;
        this.receivableMoney = receivableMoney;
        this.rwxd = rwxd;
        this.text1 = text1;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text15 = text15;
        this.text16 = text16;
        this.text19 = text19;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.timeline = timeline;
        this.wldz = wldz;
        this.xsjh = xsjh;
        this.ysyf = ysyf;
    }

/**
 * Uses the default component. With attachToRoot true the inflated layout is added to root; with
 * false, root only supplies layout parameters, following LayoutInflater.
 */
@NonNull
    public static ViewCustomerContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
/**
 * The inflate paths end here or in the two-argument overload below. Both name
 * R.layout.view_customer_content, and the type argument states that DataBindingUtil returns this
 * binding class for that layout id.
 */
@NonNull
    public static ViewCustomerContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewCustomerContentBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.view_customer_content, root, attachToRoot, bindingComponent);
    }
/**
 * No parent is given, so the caller must add the returned root view to a container itself.
 */
@NonNull
    public static ViewCustomerContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
/**
 * Same as the four-argument form with a null root and attachToRoot false. The annotation allows a
 * null bindingComponent.
 */
@NonNull
    public static ViewCustomerContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewCustomerContentBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.view_customer_content, null, false, bindingComponent);
    }
    /**
     * For a view tree that already exists, inflated from view_customer_content; uses the default
     * component.
     */
    public static ViewCustomerContentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited static bind receives the layout id so it can build the binding that matches
     * that layout. The cast relies on the view tree coming from view_customer_content.
     */
    public static ViewCustomerContentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewCustomerContentBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.view_customer_content);
    }
}
