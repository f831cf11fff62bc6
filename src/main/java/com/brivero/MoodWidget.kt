/*
 * Builds the mood widget's view for one widget id. It picks a small or large layout from the
 * widget's minimum width and shows today's date. It makes five score buttons, and each one opens
 * MainActivity with a view URL that carries the score, the date and the layout size.
 */
package com.brivero

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    // One Date feeds both the URL date and the shown label, so the two always agree.
    val todayDate = Date()
    val urlDateStr = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.US
    ).format(todayDate)
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    // A missing width option reads as 0, which selects the small layout.
    val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val widgetSize = WidgetSize.fromWidth(minWidth)
    val layoutId =
        if (widgetSize == WidgetSize.SMALL) R.layout.mood_widget_small else R.layout.mood_widget
    val views = RemoteViews(context.packageName, layoutId)

    views.setOnClickPendingIntent(
        R.id.mood_2,
        getPendingIntent(context, getMoodUrl(2, urlDateStr, widgetSize))
    )
    views.setOnClickPendingIntent(
        R.id.mood_4,
        getPendingIntent(context, getMoodUrl(4, urlDateStr, widgetSize))
    )
    views.setOnClickPendingIntent(
        R.id.mood_6,
        getPendingIntent(context, getMoodUrl(6, urlDateStr, widgetSize))
    )
    views.setOnClickPendingIntent(
        R.id.mood_8,
        getPendingIntent(context, getMoodUrl(8, urlDateStr, widgetSize))
    )
    views.setOnClickPendingIntent(
        R.id.mood_10,
        getPendingIntent(context, getMoodUrl(10, urlDateStr, widgetSize))
    )

    updateDateText(views, todayDate)

    // This replaces the widget's whole view, so every click handler and the date text must be set
    // before this call.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

private fun updateDateText(views: RemoteViews, todayDate: Date) {
    val dateFormatter = SimpleDateFormat("EEE, d MMM", Locale.getDefault())
    val dateStr = dateFormatter.format(todayDate)
    views.setTextViewText(R.id.widget_date, dateStr)
}

private fun getPendingIntent(context: Context, url: String): PendingIntent {
    val intent = Intent(context, MainActivity::class.java).apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
    }
    return PendingIntent.getActivity(
        context,
        url.hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

private fun getMoodUrl(score: Int, urlDateStr: String, widgetSize: WidgetSize): String {
    // For example, score 6 on a small widget gives score=6, today's date and
    // source=MoodWidgetSmall in the query.
    val source = when (widgetSize) {
        WidgetSize.SMALL -> "MoodWidgetSmall"
        WidgetSize.LARGE -> "MoodWidgetLarge"
    }
    return "https://widget-host.example/mood/entry?score=$score&date=$urlDateStr&source=$source"
}

/*
 * The widget's provider: it draws each added widget, and draws one again when its size changes,
 * so that a resize switches between the small and the large layout.
 */
class MoodWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }
}
