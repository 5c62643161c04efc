// Stands in for the rxaa helper library (rxaa.df): calendar extensions (Java reaches them as CalendarExtKt).
package rxaa.df

import java.util.Calendar

val Calendar.year get() = get(Calendar.YEAR)

/** 0 for January, as Calendar and DatePickerDialog count. */
val Calendar.month get() = get(Calendar.MONTH)

val Calendar.dayOfMonth get() = get(Calendar.DAY_OF_MONTH)

val Calendar.hour get() = get(Calendar.HOUR_OF_DAY)

val Calendar.minute get() = get(Calendar.MINUTE)

/** "2024-03-05 09:07:02"; [split] goes between the date's parts, [showTime] and [second] trim the end. */
fun Calendar.getString(split: String = "-", showTime: Boolean = true, second: Boolean = true): String {
    val date = "$year$split${(month + 1).to2String()}$split${dayOfMonth.to2String()}"
    if (!showTime) return date
    val time = "${hour.to2String()}:${minute.to2String()}"
    return if (second) "$date $time:${get(Calendar.SECOND).to2String()}" else "$date $time"
}

/** The time alone for today, the date and time for another day; [second] adds the seconds. */
@JvmOverloads
fun Calendar.todayString(second: Boolean = true): String {
    val now = Calendar.getInstance()
    val today = now.year == year && now.get(Calendar.DAY_OF_YEAR) == get(Calendar.DAY_OF_YEAR)
    val full = getString(second = second)
    return if (today) full.substringAfter(' ') else full
}
