package app.group.detail.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.club.usercompact.UserCompactRequest;

import app.component.ApplicationComponent;

import i.a.a.a.a.a.n.groupmember.GroupMemberActions;
import i.a.a.a.a.a.n.groupmember.detail.GroupMemberItem;

import app.group.members.usecase.GroupMembersUseCase;
import app.group.members.usecase.GroupMembersUseCaseFactory;
import app.group.members.usecase.GroupMembersUseCaseMembersInjector;

import app.ids.ViewIds;

import app.player.injection.DependencyFactory;

import app.util.CollectionUtils;

import club.solbevex.ClubFeatureFlags;

import velrato.android.common.structure.presentation.adapter.ListItem;
import common.adapter.ViewTypeDelegateAdapter;

import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageRequest;
import velrato.android.common.structure.presentation.image.loader.ImageSize;

import user.compact.UserCompactMapper;

import velrato.android.common.structure.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.structure.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.exerk.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import sync.elralor.download.AppComponentHolder;

import unnamed.h0;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH\u0016\u00a8\u0006\r", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/group/detail/view/GroupDetailHeaderItemDelegateAdapter;", "Ldigifit/android/common/structure/presentation/adapter/ViewTypeDelegateAdapter;", "()V", "onBindViewHolder", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "item", "Ldigifit/android/common/structure/presentation/adapter/ListItem;", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "ViewHolder", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class GroupHeaderDelegateAdapter implements ViewTypeDelegateAdapter {

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ClubFeatureFlags clubFeatures;
        public GroupMemberActions groupDetailBus;
        public ImageLoader imageLoader;
        public GroupMemberItem item;

        public HeaderViewHolder(View view) {
            super(view);
            ApplicationComponent a = DependencyFactory.getComponent(AppComponentHolder.toAppCompatActivity(view.getContext()));
            this.imageLoader = a.imageLoader();
            this.groupDetailBus = new GroupMemberActions();
            // The members use case is built and injected by hand but not kept
            GroupMembersUseCase a2 = GroupMembersUseCaseFactory.newInstance();
            a2.mApiClient = a.apiClient();
            GroupMembersUseCaseMembersInjector.injectMApiResponseParser(a2, new UserCompactRequest());
            GroupMembersUseCaseMembersInjector.injectMUserMapper(a2, new UserCompactMapper());
            this.clubFeatures = a.clubFeatureFlags();
        }

        public static final GroupMemberItem getItem(HeaderViewHolder headerViewHolder) {
            GroupMemberItem groupMemberItem = headerViewHolder.item;
            if (groupMemberItem != null) {
                return groupMemberItem;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        public final GroupMemberActions getGroupDetailBus() {
            GroupMemberActions groupMemberActions = this.groupDetailBus;
            if (groupMemberActions != null) {
                return groupMemberActions;
            }
            Intrinsics.throwUninitializedPropertyAccessException("groupDetailBus");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (viewGroup != null) {
            return new HeaderViewHolder(AppComponentHolder.inflate(viewGroup, R.layout.view_holder_group_header, false, 2));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        if (listItem == null) {
            Intrinsics.checkNotNullParameter(listItem, "item");
            throw null;
        }
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.item = (GroupMemberItem) listItem;
        GroupMemberItem groupMemberItem = headerViewHolder.item;
        if (groupMemberItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // Member images are shown only for at least five members outside non-fitness clubs
        memberImages:
        {
            if (groupMemberItem.memberCount + (groupMemberItem.isJoined ? 1 : 0) >= 5) {
                ClubFeatureFlags clubFeatureFlags = headerViewHolder.clubFeatures;
                if (clubFeatureFlags == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                    throw null;
                }
                if (!clubFeatureFlags.isNonFitness()) {
                    View view = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.member_images);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "itemView.member_images");
                    AppComponentHolder.show(relativeLayout);
                    break memberImages;
                }
            }
            View view20 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view20, "itemView");
            RelativeLayout relativeLayout2 = (RelativeLayout) view20.findViewById(ViewIds.member_images);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "itemView.member_images");
            AppComponentHolder.hide(relativeLayout2);
        }
        ClubFeatureFlags clubFeatureFlags2 = headerViewHolder.clubFeatures;
        if (clubFeatureFlags2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        if (clubFeatureFlags2.isNonFitness()) {
            View view2 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView = (TextView) view2.findViewById(ViewIds.members_amount);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.members_amount");
            AppComponentHolder.hide(textView);
        } else {
            View view3 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            TextView textView2 = (TextView) view3.findViewById(ViewIds.members_amount);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.members_amount");
            View view4 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            Resources resources = view4.getResources();
            Object[] objArr = new Object[1];
            GroupMemberItem groupMemberItem2 = headerViewHolder.item;
            if (groupMemberItem2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            objArr[0] = Integer.valueOf(groupMemberItem2.memberCount + (groupMemberItem2.isJoined ? 1 : 0));
            textView2.setText(resources.getString(R.string.social_group_members_amount, objArr));
            View view5 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            TextView textView3 = (TextView) view5.findViewById(ViewIds.members_amount);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.members_amount");
            AppComponentHolder.show(textView3);
        }
        View view6 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        ((RelativeLayout) view6.findViewById(ViewIds.member_images)).setOnClickListener(new h0(0, headerViewHolder));
        View view7 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view7, "itemView");
        ((TextView) view7.findViewById(ViewIds.members_amount)).setOnClickListener(new h0(1, headerViewHolder));
        View view8 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
        TextView textView4 = (TextView) view8.findViewById(ViewIds.group_description);
        Intrinsics.checkNotNullExpressionValue(textView4, "itemView.group_description");
        GroupMemberItem groupMemberItem3 = headerViewHolder.item;
        if (groupMemberItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        textView4.setText(groupMemberItem3.description);
        View view9 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view9, "itemView");
        ((BrandAwareRaisedButton) view9.findViewById(ViewIds.join_group)).hideLoading();
        View view10 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view10, "itemView");
        ((BrandAwareRaisedButton) view10.findViewById(ViewIds.join_group)).setOnClickListener(new JoinButtonClickListener(headerViewHolder));
        GroupMemberItem groupMemberItem4 = headerViewHolder.item;
        if (groupMemberItem4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        int i = R.string.social_group_ask_invite;
        if (groupMemberItem4.isOpen) {
            i = R.string.social_group_join;
        } else if (groupMemberItem4.isPending) {
            i = R.string.social_group_cancel_invite;
        }
        View view11 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view11, "itemView");
        BrandAwareRaisedButton brandAwareRaisedButton = (BrandAwareRaisedButton) view11.findViewById(ViewIds.join_group);
        Intrinsics.checkNotNullExpressionValue(brandAwareRaisedButton, "itemView.join_group");
        View view12 = headerViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view12, "itemView");
        brandAwareRaisedButton.setText(view12.getResources().getString(i));
        GroupMemberItem groupMemberItem5 = headerViewHolder.item;
        if (groupMemberItem5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        if (groupMemberItem5.isJoined) {
            View view13 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view13, "itemView");
            BrandAwareRaisedButton brandAwareRaisedButton2 = (BrandAwareRaisedButton) view13.findViewById(ViewIds.join_group);
            Intrinsics.checkNotNullExpressionValue(brandAwareRaisedButton2, "itemView.join_group");
            AppComponentHolder.hide(brandAwareRaisedButton2);
        } else {
            View view14 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view14, "itemView");
            BrandAwareRaisedButton brandAwareRaisedButton3 = (BrandAwareRaisedButton) view14.findViewById(ViewIds.join_group);
            Intrinsics.checkNotNullExpressionValue(brandAwareRaisedButton3, "itemView.join_group");
            AppComponentHolder.show(brandAwareRaisedButton3);
        }
        GroupMemberItem groupMemberItem6 = headerViewHolder.item;
        if (groupMemberItem6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        if (groupMemberItem6.members.size() >= 5) {
            RoundedImageView[] roundedImageViews = new RoundedImageView[5];
            View view15 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view15, "itemView");
            roundedImageViews[0] = (RoundedImageView) view15.findViewById(ViewIds.user_profileimg1);
            View view16 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view16, "itemView");
            roundedImageViews[1] = (RoundedImageView) view16.findViewById(ViewIds.user_profileimg2);
            View view17 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view17, "itemView");
            roundedImageViews[2] = (RoundedImageView) view17.findViewById(ViewIds.user_profileimg3);
            View view18 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view18, "itemView");
            roundedImageViews[3] = (RoundedImageView) view18.findViewById(ViewIds.user_profileimg4);
            View view19 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view19, "itemView");
            roundedImageViews[4] = (RoundedImageView) view19.findViewById(ViewIds.user_profileimg5);
            List profileViews = CollectionUtils.listOf(roundedImageViews);
            for (int i2 = 0; i2 <= 4; i2++) {
                GroupMemberItem groupMemberItem7 = headerViewHolder.item;
                if (groupMemberItem7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                String user_avatar = groupMemberItem7.members.get(i2).getUser_avatar();
                Object obj = profileViews.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "profileViews[i]");
                RoundedImageView roundedImageView = (RoundedImageView) obj;
                ImageLoader imageLoader = headerViewHolder.imageLoader;
                if (imageLoader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                    throw null;
                }
                ImageRequest imageRequest = imageLoader.load(user_avatar, ImageSize.ACTIVITY_STREAM_THUMB_64_64);
                imageRequest.prepare();
                imageRequest.requestCreator.into(roundedImageView, null);
            }
        }
    }
}
