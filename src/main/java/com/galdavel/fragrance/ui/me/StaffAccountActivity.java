/*
 * Hosts the staff-account screens as fragments inside one frame layout and starts on
 * StaffAccountFrament. The fragments report back through OnFragmentValue. Mark 0 pops the top
 * fragment, mark 1 opens AddStaffFrament with an animation, and any other mark is ignored. The
 * back key pops a fragment first and only falls through to the normal back handling when nothing
 * was popped.
 */
package com.galdavel.fragrance.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.frament.staff.AddStaffFrament;
import com.galdavel.fragrance.frament.staff.StaffAccountFrament;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;

/**
 * 员工子账户
 */
public class StaffAccountActivity extends BaseRefreshActivity implements OnFragmentValueListener{

    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);
        init();
    }

    private void init(){
        mFragmentUtil = FragmentUtil.newInstance(this,R.id.frame_layout);
        mFragmentUtil.openFragment(StaffAccountFrament.class,null);
    }

    @Override
    public void OnFragmentValue(int mark, Object obj) {
        switch (mark){
            case 0:
                popBackStack();
                break;
            case 1:
                mFragmentUtil.openAnimatorFragment(AddStaffFrament.class,null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The unbraced inner if is the whole body of this if. The key is consumed only when the
        // back stack actually popped. Otherwise it goes to super, so the activity closes once no
        // fragment is left to pop.
        if(keyCode == KeyEvent.KEYCODE_BACK)
            if(popBackStack()){
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }
}
