/*
 * Configures a translucent status bar for one Activity, draws a color or drawable behind it, and
 * keeps content clear with top padding or a spacer view. from creates the builder, and init
 * applies the options in a fixed order: translucency, color, drawable, drawer adjustment, then
 * action bar padding. In drawer mode the color and drawable paths rebuild the DrawerLayout's first
 * child as a vertical LinearLayout topped by a view of status bar height.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarBuilder{
    private Activity activity ;
    private boolean useDrawerLayout;
    private boolean actionBarPadding;
    private Drawable statusBarDrawable;
    /**
     * -1 marks that no custom color was set; init then skips applyStatusBarColor.
     */
    private  int statusBarColor = -1;
    /**
     * Id of the drawer content view that drawer mode moves beneath the status bar view.
     */
    private int drawerContentId;

    public StatusBarBuilder(Activity activity){this.activity = activity ;}

    // 通过activity实例创建builder对象
    public static StatusBarBuilder from(Activity activity){
        return new StatusBarBuilder(activity);
    }



    // 自定义状态栏颜色
    public StatusBarBuilder setStatusBarColor(int color){
        this.statusBarColor = color;
        return this ;
    }


    public boolean isUseDrawerLayout() {
        return useDrawerLayout;
    }

    public boolean isActionBarPadding() {
        return actionBarPadding;
    }




    /**
     * Must run after the content view is set, because the later steps look up android.R.id.content
     * or its first child. Translucency comes first so that the color steps overwrite the
     * transparent color it sets on Lollipop and above.
     */
    public void init(){

        // 让状态栏透明
        setTranslucentStatus(activity);

        // 自定义状态栏颜色
        if(statusBarColor != -1){
            applyStatusBarColor(activity,statusBarColor);
        }


        // 自定义状态栏背景图片
        if(statusBarDrawable != null){
            applyStatusBarDrawable(activity,statusBarDrawable);
        }

        // 沉浸式DrawerLayout
        if(this.isUseDrawerLayout()){
            adjustDrawerLayout(activity);
        }

        // 留出ActionBar和StatusBar的位置
        if (this.isActionBarPadding()){
            // Pads the content top by both bars. For example, a 72-pixel status bar and a
            // 168-pixel action bar give 240 pixels. This replaces any padding set earlier in init.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                int statusBarHeight = StatusBarBuilder.getStatusBarHeight(activity);
                int actionBarHeight = StatusBarBuilder.getActionBarHeight(activity);
                contentView.setPadding(0, actionBarHeight + statusBarHeight, 0, 0);
            }
        }
    }




    /** 让侧滑布局的内容视图适配系统窗口 */
    private void adjustDrawerLayout(Activity activity) {

        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);

        // Only the first child of the content frame is adjusted, and nothing happens without one.
        // Fitting system windows insets that child below the status bar. A DrawerLayout also stops
        // clipping to that padding.
        View drawerView = contentView.getChildAt(0);
        if (drawerView != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                drawerView.setFitsSystemWindows(true);
                if (drawerView instanceof android.support.v4.widget.DrawerLayout){
                    ((android.support.v4.widget.DrawerLayout)drawerView).setClipToPadding(false);
                }
            }
        }
    }

    /** 获取状态栏高度 */
    public static int getStatusBarHeight(Activity activity){

        // 获得状态栏高度
        int statusBarHeight = 0;

        // Reads the platform dimen status_bar_height by name. When the id is not found, the method
        // returns 0.
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android") ;

        if (statusBarHeightId > 0){
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        Log.e("getStatusBarHeight",statusBarHeight+"");
        return statusBarHeight;

    }

    /** 获取ActionBar高度 */
    public static int getActionBarHeight(Context ctx) {
        int result = 0 ;
        // Resolves the theme's actionBarSize and converts that complex dimension to pixels; for
        // example, 56dp at density 3.0 gives 168. Below API 14 the result stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            TypedValue  actionArr = new TypedValue();
            ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize , actionArr , true);
            result = TypedValue.complexToDimensionPixelSize(actionArr.data , ctx.getResources().getDisplayMetrics());
        }
        return result ;
    }

    /** 应用状态栏颜色 */
    private void applyStatusBarColor(Activity activity,int color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            // Drawer mode expects the content frame's first child to be a DrawerLayout and
            // drawerContentId to name one of its children. Otherwise the cast or getLayoutParams
            // throws.
            if (this.isUseDrawerLayout()){
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                View rootView = contentView.getChildAt(0);

                LinearLayout newContentView = new LinearLayout(activity) ;
                newContentView.setOrientation(LinearLayout.VERTICAL);

                View statusBarView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , getStatusBarHeight(activity));
                statusBarView.setBackgroundColor(color);
                newContentView.addView(statusBarView , lp);

                android.support.v4.widget.DrawerLayout drawerContainerView = (android.support.v4.widget.DrawerLayout)rootView ;
                View drawerContentView = activity.findViewById(drawerContentId);
                // The view must leave the DrawerLayout before joining the new container, because a
                // view that already has a parent cannot be added again. The container then goes in
                // at index 0, the DrawerLayout's main content position.
                drawerContainerView.removeView(drawerContentView);
                newContentView.addView(drawerContentView,drawerContentView.getLayoutParams());

                drawerContainerView.addView(newContentView,0);
            }else{
                //父类设置间距，防止被状态栏遮挡
                ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Content is padded by the status bar height because the translucent bar from init
                // lets it draw underneath.
                contentView.setPadding(0, getStatusBarHeight(activity), 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    activity.getWindow().setStatusBarColor(color);

                }else{
                    // Before Lollipop there is no status bar color call, so a colored view of
                    // status bar height is added to the decor view.
                    ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
                    View statusBarView = new View(activity);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , getStatusBarHeight(activity));
                    statusBarView.setBackgroundColor(color);
                    decorViewGroup.addView(statusBarView,lp);
                }
            }

        }
    }

    /** 应用状态栏背景图片 */
    private void applyStatusBarDrawable(Activity activity,Drawable statusBarDrawable){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams statusBarParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , getStatusBarHeight(activity));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                statusBarView.setBackground(statusBarDrawable);
            }else{
                statusBarView.setBackgroundDrawable(statusBarDrawable);
            }

            // 是否使用侧滑菜单
            if (this.isUseDrawerLayout()){
                // 获取内容父视图
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                // 第一个View对象就是侧边抽屉菜单对象
                View rootView = contentView.getChildAt(0);

                // 新建父容器
                LinearLayout newContentView = new LinearLayout(activity) ;
                // Same wrapping as applyStatusBarColor in drawer mode, with the drawable view on
                // top instead of a colored one.
                newContentView.setOrientation(LinearLayout.VERTICAL);

                // 将statusBarView加入新容器
                newContentView.addView(statusBarView,statusBarParams);

                // 将原先的内容视图移入新容器
                android.support.v4.widget.DrawerLayout drawerContainerView = (android.support.v4.widget.DrawerLayout)rootView ;
                View drawerContentView = activity.findViewById(drawerContentId);
                drawerContainerView.removeView(drawerContentView);

                newContentView.addView(drawerContentView , drawerContentView.getLayoutParams());

                // 将新容器加入到抽屉容器的首位
                drawerContainerView.addView(newContentView ,0);

            }
            // 非侧滑菜单
            else{
                ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
                // Outside drawer mode the drawable view goes straight into the decor view, and the
                // content is padded so it starts below that view.
                decorViewGroup.addView(statusBarView,statusBarParams);

                ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.setPadding(0, getStatusBarHeight(activity), 0, 0);

            }


        }
    }

    /** 透明化状态栏 */
    private void setTranslucentStatus(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //5.x开启透明状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // On Lollipop and above the translucent flag is cleared and the bar is made
                // transparent instead. LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend
                // under the bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
                // setStatusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //Provide flag to indicate that the view is in a fixed layout.
                //这个flag用来指示view处于固定布局，不处理方向改变，键盘弹出等事件
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //Window flag:
                //this window may draw system bar background
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }else{
                //android 5.0以下设置状态栏透明效果
                Window window = activity.getWindow();
                // KitKat has no status bar color call, so only FLAG_TRANSLUCENT_STATUS is set
                // through the window attributes.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

}
