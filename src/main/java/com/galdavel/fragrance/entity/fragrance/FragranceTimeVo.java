/*
 * Holds one device timer and decodes a byte block of timer records into a list of them. getTimerVo
 * fills only mode, start, stop, run, suspend and timerId. The nid, uid and name fields stay at
 * their defaults, and state stays 200.
 */
package com.galdavel.fragrance.entity.fragrance;

import com.galdavel.fragrance.bluetooth.BUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备定时Vo
 */
public class FragranceTimeVo implements Serializable {
    private int timerId;//设备定时器  编号
    private long nid;//设备编号
    private long uid;
    private int start;//定时开始时间
    private int stop;//定时结束时间
    private String name;// 昵称
    private int run;//运行时长
    private int suspend;//暂停时长
    private int mode;//模式
    /**
     * Starts at 200 for every new instance, including those built by getTimerVo.
     */
    private int state = 200;//状态，默认200

    public int getTimerId() {
        return timerId;
    }

    public void setTimerId(int timerId) {
        this.timerId = timerId;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "FragranceTimeVo{" +
                "timerId=" + timerId +
                ", nid=" + nid +
                ", uid=" + uid +
                ", start=" + start +
                ", stop=" + stop +
                ", name='" + name + '\'' +
                ", run=" + run +
                ", suspend=" + suspend +
                ", mode=" + mode +
                ", state=" + state +
                '}';
    }

    /**
     * 解析单片机返回的定时数据：第4、5字节为条目数，之后每条14字节
     */
    public static List<FragranceTimeVo> getTimerVo(byte[] timerArr){
        int index;
        List<FragranceTimeVo> list = new ArrayList<>();
        // Under 6 bytes there is no count field, so an empty list is returned rather than reading
        // out of range.
        if (timerArr == null || timerArr.length < 6) {
            return list;
        }
        // Bytes 0 to 3 are never read; the count comes from bytes 4 and 5 only.
        short size = BUtil.byteToShort(BUtil.copyByte(timerArr,4,2));//单片机内定时条目数
        int available = (timerArr.length - 6) / 14;
        // Both bounds are needed: available stops reads past the array when the count exceeds the
        // bytes present, and a negative short count yields no entries. Example: 40 bytes give (40
        // - 6) / 14 = 2 available records, so a count of 5 still yields 2.
        for(int i = 0 ; i < size && i < available ; i ++){
            FragranceTimeVo vo = new FragranceTimeVo();
            // Each record starts with mode, start, stop, run and suspend at two bytes each,
            // followed by a four-byte timerId. For i = 1, index is 20 and timerId spans bytes 30
            // to 33.
            index = 6 + i*14;
            vo.setMode(BUtil.byteToShort(BUtil.copyByte(timerArr, index, 2)));
            vo.setStart(BUtil.byteToShort(BUtil.copyByte(timerArr, index + 2, 2)));
            vo.setStop(BUtil.byteToShort(BUtil.copyByte(timerArr, index + 4, 2)));
            vo.setRun(BUtil.byteToShort(BUtil.copyByte(timerArr, index + 6, 2)));
            vo.setSuspend(BUtil.byteToShort(BUtil.copyByte(timerArr, index + 8, 2)));
            vo.setTimerId(BUtil.byteToInt(BUtil.copyByte(timerArr, index + 10, 4)));
            list.add(vo);
        }
        return list;
    }
}
