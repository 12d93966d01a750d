package com.galdavel.fragrance.entity.me;

import com.galdavel.fragrance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the "me" menu: icon, text resource and the badge number (shown when above zero).
 */
public class MeVo {

    private int image;
    private int text;
    private int number;

    public MeVo(int image, int text) {
        this.image = image;
        this.text = text;
    }

    /**
     * The default entries in the order MeFrament's onItemClick expects: authorization record,
     * message, alarm, to be renewed, settings.
     */
    public static List<MeVo> getMeVos() {
        List<MeVo> list = new ArrayList<>();
        list.add(new MeVo(R.mipmap.ic_me_0, R.string.authorization_record));
        list.add(new MeVo(R.mipmap.ic_me_1, R.string.message));
        list.add(new MeVo(R.mipmap.ic_me_2, R.string.alarm));
        list.add(new MeVo(R.mipmap.ic_me_3, R.string.to_be_renewed));
        list.add(new MeVo(R.mipmap.ic_me_4, R.string.settings));
        return list;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
