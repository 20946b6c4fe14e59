/*
 * Binds six LoginActivity view fields to views looked up through ButterKnife's Finder, casting
 * each to its field type. It also hooks the forgot-password text and the login button to the
 * activity's forgetPwd and goLogin methods. reset clears the same six fields.
 */
package com.welvolix.property.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;

public class LoginActivity$$ViewInjector
{
    /**
     * findRequiredView fails when the id is not found in source, and the quoted description names
     * the field and method that needed that view.
     */
    public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.copyRightTv, "field \'copyRightTv\'");
        target.copyRightTv = (TextView) view;

        view = finder.findRequiredView(source, R.id.loginNameEt, "field \'loginNameEt\'");
        target.loginNameEt = (ClearEditText) view;

        view = finder.findRequiredView(source, R.id.loginPwdEt, "field \'loginPwdEt\'");
        target.loginPwdEt = (ClearEditText) view;

        view = finder.findRequiredView(source, R.id.forgetPwdTv, "field \'forgetPwdTv\' and method \'forgetPwd\'");
        target.forgetPwdTv = (TextView) view;

        // target is final so this listener can capture it. A tap on the forgot-password text calls
        // target.forgetPwd().
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(
                    View v)
            {
                target.forgetPwd();
            }
        });

        view = finder.findRequiredView(source, R.id.loginBtn, "field \'loginBtn\' and method \'goLogin\'");
        target.loginBtn = (Button) view;

        // A tap on the login button calls target.goLogin(), which checks the input before any
        // request is sent.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(
                    View v)
            {
                target.goLogin();
            }
        });

        view = finder.findRequiredView(source, R.id.rlRoot, "field \'rlRoot\'");
        target.rlRoot = (RelativeLayout) view;
    }

    /**
     * Nulls the six view references so the activity stops holding the views. The click listeners
     * stay attached to the views themselves.
     */
    public static void reset(LoginActivity target)
    {
        target.copyRightTv = null;
        target.loginNameEt = null;
        target.loginPwdEt = null;
        target.forgetPwdTv = null;
        target.loginBtn = null;
        target.rlRoot = null;
    }
}
