/*
 * Provides CommentPresenter objects to Dagger. Each get takes a DataManager from its provider,
 * constructs a new presenter, and runs the members injector on it before returning it. The static
 * create method does the same as calling the constructor.
 */
package com.velmero.ctxnyapp.ui.charge.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks are Java assertions, active only when assertions are enabled. Without them a
    // null provider is kept and fails only inside get.
    assert commentPresenterMembersInjector != null;
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CommentPresenter get() {
    // Every call builds a fresh presenter, with no caching. Member injection happens after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector, new CommentPresenter(dataManagerProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CommentPresenter_Factory(commentPresenterMembersInjector, dataManagerProvider);
  }
}
