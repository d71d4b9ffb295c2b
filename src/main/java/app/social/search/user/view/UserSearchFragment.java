package app.social.search.user.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.club.usercompact.UserCompactRequest;
import sync.elralor.download.AppComponentHolder;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import app.ids.ViewIds;
import app.social.SocialSearchBus;
import app.social.search.user.presenter.UserSearchPresenter;
import app.user.search.UserSearchApi;
import app.user.search.UserSearchApiFactory;
import app.user.search.UserSearchMembersInjector;
import app.userlist.UserListInteractor;
import app.userlist.model.UserListItem;
import app.userlist.model.UserListItemMapper;
import app.userlist.view.UserListItemAdapter;
import app.widget.pagination.PaginationScrollListener;
import app.widget.pagination.RecyclerViewPaginationHandler;
import following.api.FollowingsApi;
import following.api.FollowingsApiFactory;
import following.api.FollowingsApiMembersInjector;
import user.compact.UserCompactMapper;

import velrato.android.common.structure.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.exerk.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000e\u0018\0 12\u00020\u00012\u00020\u0002:\u00011B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0016\u0010\u000e\u001a\u00020\u000f2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0016J\b\u0010\u0017\u001a\u00020\u000fH\u0016J\b\u0010\u0018\u001a\u00020\u000fH\u0016J\b\u0010\u0019\u001a\u00020\u000fH\u0016J\b\u0010\u001a\u001a\u00020\u000fH\u0002J\b\u0010\u001b\u001a\u00020\u0014H\u0016J,\u0010\u001c\u001a\n \u001e*\u0004\u0018\u00010\u001d0\u001d2\u0006\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\"2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J\b\u0010%\u001a\u00020\u000fH\u0016J\b\u0010&\u001a\u00020\u000fH\u0016J\u001a\u0010'\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020\u001d2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J\b\u0010)\u001a\u00020\u000fH\u0016J\b\u0010*\u001a\u00020\u0014H\u0016J\u0010\u0010+\u001a\u00020\u000f2\u0006\u0010,\u001a\u00020\u0016H\u0016J\b\u0010-\u001a\u00020\u000fH\u0016J\b\u0010.\u001a\u00020\u000fH\u0016J\b\u0010/\u001a\u00020\u000fH\u0016J\u0016\u00100\u001a\u00020\u000f2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u00062", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/socialsearch/_page/user/view/SearchUsersFragment;",
        "Landroidx/fragment/app/Fragment;",
        "Ldigifit/android/virtuagym/structure/presentation/screen/socialsearch/_page/user/presenter/SearchUsersPresenter$View;",
        "()V", "adapter", "Ldigifit/android/virtuagym/structure/presentation/screen/userlist/view/UserListItemAdapter;",
        "paginationHandler",
        "Ldigifit/android/common/structure/presentation/widget/recyclerview/pagination/RecyclerViewPaginationHandler;",
        "presenter",
        "Ldigifit/android/virtuagym/structure/presentation/screen/socialsearch/_page/user/presenter/SearchUsersPresenter;",
        "getPresenter",
        "()Ldigifit/android/virtuagym/structure/presentation/screen/socialsearch/_page/user/presenter/SearchUsersPresenter;",
        "setPresenter",
        "(Ldigifit/android/virtuagym/structure/presentation/screen/socialsearch/_page/user/presenter/SearchUsersPresenter;)V",
        "addItems", "", "items", "",
        "Ldigifit/android/virtuagym/structure/presentation/screen/userlist/model/UserListItem;",
        "getIsInFragmentWrapper", "", "getPageSize", "", "hideList", "hideLoader", "hideNoContentView", "initList",
        "isActive", "onCreateView", "Landroid/view/View;", "kotlin.jvm.PlatformType", "inflater",
        "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "onPause", "onResume", "onViewCreated", "view", "resetPagination", "searchFollowingOnly",
        "setNoContentMessage", "stringResId", "showList", "showLoader", "showNoContentView", "updateItems", "Companion",
        "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class UserSearchFragment extends Fragment implements UserSearchPresenter.View {
    public static final Companion Companion = new Companion(null);
    public UserSearchPresenter presenter;
    public UserListItemAdapter adapter;
    public RecyclerViewPaginationHandler paginationHandler;
    public HashMap _$_findViewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final UserSearchFragment create(boolean searchFollowingOnly, boolean isInFragmentWrapper) {
            UserSearchFragment userSearchFragment = new UserSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_search_following_only", searchFollowingOnly);
            bundle.putBoolean("extra_is_in_fragment_wrapper", isInFragmentWrapper);
            userSearchFragment.setArguments(bundle);
            return userSearchFragment;
        }
    }

    @Override // UserListPresenter.View
    public void addItems(List<UserListItem> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "items");
            throw null;
        }
        UserListItemAdapter userListItemAdapter = this.adapter;
        if (userListItemAdapter != null) {
            int size = userListItemAdapter.items.size();
            int size2 = list.size();
            userListItemAdapter.items.addAll(list);
            userListItemAdapter.notifyItemRangeInserted(size, size2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override // UserListPresenter.View
    public int getPageSize() {
        return 30;
    }

    @Override // UserListPresenter.View
    public void hideList() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        AppComponentHolder.hide(recyclerView);
    }

    @Override // UserListPresenter.View
    public void hideNoContentView() {
        NoContentView noContentView = (NoContentView) _$_findCachedViewById(ViewIds.no_content);
        Intrinsics.checkNotNullExpressionValue(noContentView, "no_content");
        AppComponentHolder.hide(noContentView);
    }

    @Override // UserListPresenter.View
    public void resetPagination() {
        RecyclerViewPaginationHandler handler = this.paginationHandler;
        if (handler != null) {
            handler.reset();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paginationHandler");
            throw null;
        }
    }

    @Override // UserListPresenter.View
    public void showList() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        AppComponentHolder.show(recyclerView);
    }

    @Override // UserListPresenter.View
    public void showNoContentView() {
        ((NoContentView) _$_findCachedViewById(ViewIds.no_content)).show();
    }

    @Override // UserListPresenter.View
    public void showLoader() {
        BrandAwareLoader loader = (BrandAwareLoader) _$_findCachedViewById(ViewIds.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        AppComponentHolder.show(loader);
    }

    @Override // UserListPresenter.View
    public void hideLoader() {
        BrandAwareLoader loader = (BrandAwareLoader) _$_findCachedViewById(ViewIds.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        AppComponentHolder.hide(loader);
    }

    public void setNoContentMessage(int stringResId) {
        ((NoContentView) _$_findCachedViewById(ViewIds.no_content)).setText(stringResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_social_search, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UserSearchPresenter userSearchPresenter = this.presenter;
        if (userSearchPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        userSearchPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserSearchPresenter userSearchPresenter = this.presenter;
        if (userSearchPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        userSearchPresenter.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        // Wires the presenter's dependencies by hand from the activity's component
        ApplicationComponent component = DependencyFactory.getComponent(getActivity());
        UserSearchPresenter userSearchPresenter = new UserSearchPresenter();
        userSearchPresenter.navigator = component.navigator();
        userSearchPresenter.interactor = new UserListInteractor();
        UserSearchApi userSearchApi = UserSearchApiFactory.newInstance();
        userSearchApi.mApiClient = component.apiClient();
        UserSearchMembersInjector.injectMApiResponseParser(userSearchApi, new UserCompactRequest());
        UserSearchMembersInjector.injectMUserMapper(userSearchApi, new UserCompactMapper());
        UserSearchMembersInjector.injectMUserDetails(userSearchApi, component.userDetails());
        userSearchPresenter.userSearchApi = userSearchApi;
        FollowingsApi followingsApi = FollowingsApiFactory.newInstance();
        followingsApi.mApiClient = component.apiClient();
        FollowingsApiMembersInjector.injectMApiResponseParser(followingsApi, new UserCompactRequest());
        FollowingsApiMembersInjector.injectMUserMapper(followingsApi, new UserCompactMapper());
        FollowingsApiMembersInjector.injectMUserDetails(followingsApi, component.userDetails());
        userSearchPresenter.followingsApi = followingsApi;
        userSearchPresenter.userListItemMapper = new UserListItemMapper();
        userSearchPresenter.searchBus = new SocialSearchBus();
        userSearchPresenter.analyticsTracker = component.analyticsTracker();
        this.presenter = userSearchPresenter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView list = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(list, "list");
        list.setLayoutManager(layoutManager);
        this.adapter = new UserListItemAdapter();
        RecyclerView list2 = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(list2, "list");
        UserListItemAdapter userListItemAdapter = this.adapter;
        if (userListItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        list2.setAdapter(userListItemAdapter);
        this.paginationHandler = new RecyclerViewPaginationHandler((RecyclerView) _$_findCachedViewById(ViewIds.list), layoutManager, 30);
        RecyclerViewPaginationHandler handler = this.paginationHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paginationHandler");
            throw null;
        }
        handler.listener = new PaginationListener(this);
        PaginationScrollListener scrollListener = new PaginationScrollListener(handler);
        handler.recyclerView.setOnScrollListener(scrollListener);
        UserSearchPresenter searchPresenter = this.presenter;
        if (searchPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        searchPresenter.view = this;
        searchPresenter.baseView = this;
        searchPresenter.baseView.showLoader();
        searchPresenter.reload();
    }

    @Override // UserListPresenter.View
    public void updateItems(List<UserListItem> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "items");
            throw null;
        }
        UserListItemAdapter userListItemAdapter = this.adapter;
        if (userListItemAdapter != null) {
            userListItemAdapter.items = list;
            userListItemAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
