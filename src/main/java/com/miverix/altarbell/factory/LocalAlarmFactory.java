/*
 * Builds LocalAlarmViewModel instances for a ViewModelProvider, handing each one the
 * LocalAlarmRepository passed to this factory's constructor.
 */
package com.miverix.altarbell.factory;

import com.miverix.altarbell.repositories.LocalAlarmRepository;
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LocalAlarmFactory implements ViewModelProvider.Factory {

    private final LocalAlarmRepository repository;

    public LocalAlarmFactory(LocalAlarmRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for LocalAlarmViewModel and any of its supertypes, so asking
        // for ViewModel itself also yields one; every other class throws.
        if (modelClass.isAssignableFrom(LocalAlarmViewModel.class)) {
            return (T) new LocalAlarmViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown View Model");
    }
}
