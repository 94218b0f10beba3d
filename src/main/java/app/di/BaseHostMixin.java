package app.di;

import app.core.ApplicationEntryPoint;

public abstract class BaseHostMixin implements q2.b_2, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.f_2.a_2, z5.a_2, ApplicationInjector, LocaleReceiverInjector, ApplicationEntryPoint {
}
