package com.pelnelix.ventures.usercenter.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the login requests report to the login screen.
 */
public class LoginViewModel extends ViewModel {
    /** true once the login config is read, false when it could not be. */
    public final MutableLiveData<Boolean> getConfigCallback = new MutableLiveData<>();
    /** true once a verification code was sent. */
    public final MutableLiveData<Boolean> validateCodeMessage = new MutableLiveData<>();
}
