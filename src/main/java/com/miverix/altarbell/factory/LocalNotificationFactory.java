/*
 * Builds LocalNotificationViewModel instances for a ViewModelProvider, handing each one the
 * LocalNotificationRepository given to this factory's constructor.
 */
package com.miverix.altarbell.factory;

import com.miverix.altarbell.repositories.LocalNotificationRepository;
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LocalNotificationFactory implements ViewModelProvider.Factory {

    private final LocalNotificationRepository repository;

    public LocalNotificationFactory(LocalNotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LocalNotificationViewModel.class)) {
            return (T) new LocalNotificationViewModel(repository);
        }
        // Any class that LocalNotificationViewModel cannot be assigned to, including its own
        // subclasses, ends up here.
        throw new IllegalArgumentException("Unknown View Model");
    }
}
