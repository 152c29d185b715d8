package com.velritra.run.intelligence.model.change.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the battery swap list pages: each page inflates and binds its view, then loads its data
 * in initData once the view exists; clicks on its views go to onClick.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
