package app.progress.detail.list;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;

import velrato.android.common.structure.presentation.adapter.ListItem;
import common.adapter.ViewTypeDelegateAdapter;
import sync.elralor.download.AppComponentHolder;
import app.common.res.ApiResponseStrings;
import app.common.res.LayoutIds;
import app.ids.ViewIds;
import app.data.common.time.Timestamp;
import app.injection.ViewComponent;
import app.meltato.format.SyveVioValueUnitFormatter;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import app.util.helper.DialogHelper;
import app.util.date.DateFormatStyle;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

@Metadata(bv = {1, 0, 3}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0002\u0010\u0011B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u0018\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006¨\u0006\u0012", d2 = {"Ldigifit/android/common/structure/presentation/progress/detail/view/list/ProgressDetailListItemDelegateAdapter;", "Ldigifit/android/common/structure/presentation/adapter/ViewTypeDelegateAdapter;", "listener", "Ldigifit/android/common/structure/presentation/progress/detail/view/list/ProgressDetailListItemDelegateAdapter$Listener;", "(Ldigifit/android/common/structure/presentation/progress/detail/view/list/ProgressDetailListItemDelegateAdapter$Listener;)V", "getListener", "()Ldigifit/android/common/structure/presentation/progress/detail/view/list/ProgressDetailListItemDelegateAdapter$Listener;", "onBindViewHolder", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "item", "Ldigifit/android/common/structure/presentation/adapter/ListItem;", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "Listener", "ViewHolder", "common_release"}, k = 1, mv = {1, 1, 16})
public final class ProgressDetailItemDelegate implements ViewTypeDelegateAdapter {

    public final ProgressDetailItemDelegate.Listener listener;
    public interface Listener {
    }

    public ProgressDetailItemDelegate(ProgressDetailItemDelegate.Listener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
        if (group == null) {
            Intrinsics.checkNotNullParameter(group, "parent");
            throw null;
        }
        View view = AppComponentHolder.inflateWithDefaults(group, LayoutIds.view_holder_progress_detail_list_item, false, 2);
        return new ProgressDetailItemDelegate.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem listItem) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (listItem == null) {
            Intrinsics.checkNotNullParameter(listItem, "item");
            throw null;
        }

        ProgressDetailItemDelegate.ViewHolder viewHolder = (ProgressDetailItemDelegate.ViewHolder) holder;
        ProgressDetailItem item = (ProgressDetailItem) listItem;

        String dateText;

        Timestamp timestamp = item.entry.timestamp;
        Intrinsics.checkExpressionValueIsNotNull(timestamp, "timestamp");
        if (timestamp.isToday()) {
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            String today = itemView.getResources().getString(ApiResponseStrings.today);
            Intrinsics.checkExpressionValueIsNotNull(today, "itemView.resources.getString(R.string.today)");
            dateText = today;
        } else if (timestamp.isYesterday()) {
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            String yesterday = itemView.getResources().getString(ApiResponseStrings.yesterday);
            Intrinsics.checkExpressionValueIsNotNull(yesterday, "itemView.resources.getString(R.string.yesterday)");
            dateText = yesterday;
        } else {
            DateFormatter dateFormatPattern = viewHolder.dateFormatter;
            if (dateFormatPattern == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                throw null;
            }
            DateFormatStyle dateFormatStyle = DateFormatStyle._JANUARY_1;
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            Resources resources = itemView.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.resources");
            Locale locale = resources.getConfiguration().locale;
            Intrinsics.checkExpressionValueIsNotNull(locale, "itemView.resources.configuration.locale");
            String format = dateFormatPattern.format(dateFormatStyle, timestamp, locale);
            if (!timestamp.isCurrentYear()) {
                int year = timestamp.getYear();
                Locale englishLocale = Locale.ENGLISH;
                Intrinsics.checkExpressionValueIsNotNull(englishLocale, "Locale.ENGLISH");
                Object[] formatArgs = {format, Integer.valueOf(year)};
                format = DialogHelper.format(formatArgs, formatArgs.length, englishLocale, "%s (%d)", "java.lang.String.format(locale, format, *args)");
            }
            dateText = format;
        }

        View itemViewForDate = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForDate, "itemView");
        TextView dateView = (TextView) itemViewForDate.findViewById(ViewIds.date);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "itemView.date");
        dateView.setText(dateText);

        SyveVioValueUnitFormatter syveVioValueUnitFormatter = viewHolder.syveVioValueUnitFormatter;
        if (syveVioValueUnitFormatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syveVioValueUnitFormatter");
            throw null;
        }
        String formattedValue = syveVioValueUnitFormatter.format(item.entry, item.value);
        View itemViewForValue = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForValue, "itemView");
        TextView valueView = (TextView) itemViewForValue.findViewById(ViewIds.value);
        Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.value");
        valueView.setText(formattedValue);

        View itemViewForListenerReset = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForListenerReset, "itemView");
        ((BrandAwareCheckBox) itemViewForListenerReset.findViewById(ViewIds.checkbox)).setOnCheckedChangeListener(null);
        View itemViewForChecked = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForChecked, "itemView");
        CheckBox checkBox = (BrandAwareCheckBox) itemViewForChecked.findViewById(ViewIds.checkbox);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.checkbox");
        checkBox.setChecked(item.isChecked());
        View itemViewForListener = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForListener, "itemView");
        ((BrandAwareCheckBox) itemViewForListener.findViewById(ViewIds.checkbox)).setOnCheckedChangeListener(new ProgressDetailCheckedChangeListener(viewHolder, item));
        View itemViewForVisibility = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForVisibility, "itemView");
        CheckBox visibilityCheckBox = (BrandAwareCheckBox) itemViewForVisibility.findViewById(ViewIds.checkbox);
        Intrinsics.checkExpressionValueIsNotNull(visibilityCheckBox, "itemView.checkbox");
        visibilityCheckBox.setVisibility(!item.isSelectable() ? 8 : 0);
        viewHolder.itemView.setOnClickListener(new ProgressDetailClickListener(viewHolder));
        View itemViewForClickable = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForClickable, "itemView");
        itemViewForClickable.setClickable(item.isSelectable());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        // Outer adapter, reached by the item listeners to notify its listener.
        public final ProgressDetailItemDelegate delegate = ProgressDetailItemDelegate.this;

        public DateFormatter dateFormatter;

        public SyveVioValueUnitFormatter syveVioValueUnitFormatter;

        public ViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            ((ViewComponent) AppComponentHolder.getComponent(view)).inject(this);
        }
    }
}
