package com.obreno.arktoolbox.eventbus;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that receives EventBus events while it is started. Subclasses declare their
 * {@code @Subscribe} methods.
 */
public abstract class SubscribeFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
