/*
 * A TimerTask for fling inertia. Each run moves the wheel's scroll offset by one step, lowers the
 * speed by 20, and posts a message to the WheelView's handler. For a non-looping wheel, it keeps
 * the offset within the first and last items. Once the speed falls to 20 or below, it cancels the
 * scheduled future and posts the smooth-scroll message instead.
 */
package com.galdavel.fragrance.view.wheel.timer;

import com.galdavel.fragrance.view.wheel.WheelView;

import java.util.TimerTask;

/**
 * 惯性定时任务, 继承TimerTask
 */
public final class InertiaTimerTask extends TimerTask {
    /**
     * 当前的滑动速度
     */
    private float mCurrentVelocityY;
    /**
     * WheelView的引用
     */
    private final WheelView mWheelView;
    /**
     * 第一次滑动的速度
     */
    private final float mFirstVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks "not started yet", so the first run can clamp the starting
        // speed.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                // Speeds above 2000 are capped; a fling of 5000 starts at 2000.
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        // 为了避免mCurrentVelocityY 太小而造成滑动缓慢或者无法滑动的bug
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 通知平滑滚动
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Each tick moves speed/100 pixels, so 2000 gives 20 px. Subtracting 20 per tick takes
        // about 99 ticks to reach 20.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            //内部有 initPosition，所以顶部底部需要处理一下，不然顶部会出现跳动
            //顶部边界
            float top = -mWheelView.getInitPosition() * itemHeight;
            //底部边界
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an edge, the limit becomes the offset before this tick. A
            // further step in the same direction is therefore undone.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // The bounce speed of 40 drops to 20 on this tick's decay, so the next run stops
                // and hands over to smooth scrolling.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        // 通知重绘
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
