/*
 * Draws one rounded bar that grows toward `data`, with the current number drawn above it. Each
 * draw call moves currentValue one step closer and calls postInvalidate until it equals data, so
 * the growth animation is driven by repeated redraws. When data is 0, a fixed 20dp-tall rounded
 * bar and the text "0" are drawn instead. Every constructor calls initPaint, which takes the bar
 * and text colour from the theme_bg_blue resource.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;

/**
 * 半圆形柱状图
 *
 */
public class ColumnView extends View {
    Context mContext;
    Paint paint;//画笔
    int themeColor;//主题色
    /**
     * Value that fills the whole drawable height; larger values are clamped by Math.min in the
     * height formula.
     */
    int maxValue =100;//最大值
    /**
     * Corner radius in dp, converted to pixels on every draw.
     */
    int cornerRadius = 60;//弧度

    /**
     * Target value the bar grows toward; 0 selects the fixed zero-bar branch.
     */
    int data = 0;//最终数据
    /**
     * Value shown in the current frame; draw advances it until it equals data.
     */
    int currentValue = 0;//当前柱状图值
    /**
     * Spacing in dp, doubled in draw as the gap between the bar top and the text baseline.
     */
    int textOffset = 20;//文本距离上边距的距离

    public ColumnView(Context context) {
        super(context);
        this.mContext=context;
        initPaint();
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initPaint();
    }

    public ColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initPaint();
    }

    //初始化画笔
    private void initPaint(){
        paint=new Paint();
        paint.setAntiAlias(true);
        themeColor=mContext.getResources().getColor(R.color.theme_bg_blue);
        paint.setColor(themeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width=getWidth();
        int height=getHeight();

        if(data ==0){//绘制数值为0的矩形
            paint.setTextSize(width/2);
            canvas.drawRoundRect(new RectF(0,height-DensityUtils.toPixels(mContext,20),width,height),
                    DensityUtils.toPixels(mContext,cornerRadius),DensityUtils.toPixels(mContext,cornerRadius),paint);
            canvas.drawText("0",width*0.5f-paint.measureText("0")*0.5f,
                    height-DensityUtils.toPixels(mContext,20)-DensityUtils.toPixels(mContext,textOffset)*2,paint);
        }else{//绘制数值不为0的矩形
            // Step per frame. For data 250 and maxValue 100 the step is 3: currentValue goes 0, 3,
            // ... 246, then 249, which is not below 247, so it snaps to 250. For data under 100
            // the step is 1.
            int ofsetStep=data/maxValue+1;
            //动态增加数值
            if(currentValue<data -ofsetStep){
                currentValue+=ofsetStep;
            }else{
                currentValue=data;
            }
            String showText=currentValue+"";
            //根据字符串长度设置文本大小
            if(showText.length()<4){//三个数字以下
                paint.setTextSize(width);
            }else{
                paint.setTextSize(width/(showText.length()-1));
            }
            //柱状图高度
            float rectHeight=(height-Math.abs(paint.ascent()+paint.descent())-DensityUtils.toPixels(mContext,textOffset)*2)/maxValue*Math.min(currentValue,maxValue);
            canvas.drawRoundRect(new RectF(0,height-rectHeight,width,height),
                    DensityUtils.toPixels(mContext,cornerRadius),DensityUtils.toPixels(mContext,cornerRadius),paint);

            canvas.drawText(showText,width*0.5f-paint.measureText(showText)*0.5f,
                    height-rectHeight-DensityUtils.toPixels(mContext,textOffset)*2,paint);

            // The next draw advances currentValue again; once it equals data, no more redraws are
            // requested.
            if(currentValue != data){//未增长到最终数据则继续重绘
                postInvalidate();
            }
        }
    }
}
