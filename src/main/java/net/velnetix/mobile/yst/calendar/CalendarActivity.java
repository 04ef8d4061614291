/*
 * Shows one month of tax filing periods as a grid of six weeks (42 day cells) with three lines of
 * text beneath it, filled from a tax service queried by month and tax type. onCreate loads
 * colours, puts currentCalendar on the 1st of the month and requests tax type "01";
 * CalendarDataListener, or the offline branch, then stores the first record and calls initViews,
 * which rewinds currentCalendar to the first grid cell and builds the grid and the text lines. The
 * listener classes in this package read and change the package-visible fields directly
 * (currentCalendar, selectedCalendar, dateString, taxType, serviceCalendar, selectedBean).
 * refreshDayViews relies on dayViews being filled and on currentCalendar sitting on the first
 * cell. The month buttons and the radio group change the month or the tax type and request data
 * again through requestData.
 */
package net.velnetix.mobile.yst.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.CalendarBean;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

public class CalendarActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener{
	
	
	/**
	 * Created on the first request made while online and reused for later ones; onDestroy closes
	 * it.
	 */
	LoadingDialog loadingDialog;
	private TextView titleText; // 标题
	Button leftButton;
	private RadioGroup taxRadioGroup;
	private LinearLayout weekRowsLayout = null; // 包含日历View的线性布局
	/**
	 * Filled by createDayRow in row order, so index 0 is the top-left cell and index 41 the
	 * bottom-right; the same index selects entries in holidayFlags and keys in markedDayIndex.
	 */
	private ArrayList<DayInfo> dayViews = new ArrayList();// 日历View列表
	/**
	 * After moveToWeekStart this holds the date of the first grid cell, which is usually in the
	 * previous month, not the 1st of the shown month.
	 */
	Calendar currentCalendar = Calendar.getInstance();// 当前日历
	Calendar todayCalendar = Calendar.getInstance(); // 今天时间，用来计算时间差值
	private Calendar tempCalendar = Calendar.getInstance();// 暂时的日历
	/**
	 * A time of 0 millis means no day is selected; the month buttons set it to 0.
	 */
	Calendar selectedCalendar = Calendar.getInstance(); // 选中的时间
	/**
	 * Filing deadline (SBQX) of the first record from the initial response, or null when there is
	 * none or the request failed; the cell with this date is drawn as the service day.
	 */
	Calendar serviceCalendar = Calendar.getInstance();
	/**
	 * Zero-based like Calendar.MONTH, while currentMonthNumber is one-based and is what the month
	 * buttons compare with 1 and 12.
	 */
	int currentMonth = 0; // 当前显示的月份
	int currentYear = 0; // 当前显示的年份
	private int displayYear = 0;
	int currentMonthNumber = 0; // 当前显示的月份的数字
	private int firstDayOfWeek = Calendar.SUNDAY;// 一周开始于星期几
	private int screenWidth = 0;// 屏幕宽度
	private int cellWidth = 0;
	private TextView firstInfoText; // 第一列信息文本
	private TextView secondInfoText; // 第二列信息文本
	private TextView thirdInfoText; // 第三列信息文本
	TextView monthTextView = null; // 月份文本，在标题下面显示，格式为xxxx年xx月
	Button preMonthButton = null; // 前一月按钮
	Button nextMonthButton = null; // 后一月按钮
	LinearLayout calendarLayout = null; // 日历布局
	LinearLayout infoLayout = null; // 信息布局
	/**
	 * onCreate sets this as yyyy-MM-dd; updateMonthTitle later rewrites it with a padded month and
	 * an unpadded day, so March becomes "<year>-03-1".
	 */
	String dateString = ""; // 查询月份时间字符串
	private String yearEndDate = ""; // 当年最后一个汇算的时间
	CalendarBean selectedBean; // 查询到的日历数据
	ArrayList<String> markedDates = null;// 标注列表
	/**
	 * Maps a cell index in dayViews to an index in markedDates.
	 */
	Hashtable<Integer, Integer> markedDayIndex = new Hashtable();// 标注日期（日历View中）的索引表
	Boolean[] holidayFlags = null;
	Calendar startCalendar = null;
	Calendar endCalendar = null;
	int selectedDayIndex = -1;
	public static int unPresentMonthFontColor = 0; // 不是当前月日期的颜色
	public static int presentMonthFontColor = 0; // 当前月日期的颜色
	public static int todayBgColor = 0; // 今天的背景色
	public static int specialReminderColor = 0; // 重要日期背景颜色
	public static int blueColor = 0; // 蓝色
	public int backgroundColor = 0; // 背景颜色
	public int dayBgColor = 0; // 每天背景颜色
	public int holidayBgColor = 0; // 周末背景颜色
	public int commonReminderColor = 0; // 其他一些有标注的日期的背景颜色
	public int lineColor = 0; // 日历间的分隔线颜色
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");

	/**
	 * 刷新选中的日期区间
	 */
	final void updateSelectedRange() {
		// Cloned so later moves of currentCalendar leave the range fixed; start and end are both
		// assigned before RefreshIndexThread starts and before the cells are redrawn.
		startCalendar = (Calendar) currentCalendar.clone();
		endCalendar = getEndCalendar(startCalendar);
		new RefreshIndexThread(CalendarActivity.this).start();
		refreshDayViews();
	}

	/**
	 * 刷新日历View中各个时期天的显示
	 * 
	 * @return
	 */
	final DayInfo refreshDayViews() {
		// 判断是否有选中时间
		boolean hasCurrentTime = selectedCalendar.getTimeInMillis() != 0;
		// Needs dayViews filled by buildCalendarGrid and currentCalendar on the first cell;
		// returns the cell holding selectedCalendar's date, or null.
		int currentTimeYear = selectedCalendar.get(Calendar.YEAR);
		int currentTimeMonth = selectedCalendar.get(Calendar.MONTH);
		int currentTimeDay = selectedCalendar.get(Calendar.DATE);
		DayInfo currentDateView = null;// 当前选中时间
		// tempCalendar walks forward from the first grid cell one day per cell, so cell i shows
		// the date i days after currentCalendar.
		tempCalendar.setTimeInMillis(currentCalendar.getTimeInMillis());
		for (int i = 0; i < dayViews.size(); i++) {
			int year = tempCalendar.get(Calendar.YEAR);
			int month = tempCalendar.get(Calendar.MONTH);
			int day = tempCalendar.get(Calendar.DATE);
			int weekDay = tempCalendar.get(Calendar.DAY_OF_WEEK);// 周几
			DayInfo dateView = (DayInfo) dayViews.get(i);
			
			// 判断这一栏，是否为当前时间
			boolean isToday = todayCalendar != null
					&& todayCalendar.get(Calendar.YEAR) == year
					&& todayCalendar.get(Calendar.MONTH) == month
					&& todayCalendar.get(Calendar.DAY_OF_MONTH) == day;
			
			boolean isServiceToday = serviceCalendar != null
					&& serviceCalendar.get(Calendar.YEAR) == year
					&& serviceCalendar.get(Calendar.MONTH) == month
					&& serviceCalendar.get(Calendar.DAY_OF_MONTH) == day;
			
			// 判断周末
			boolean isWeekend = (weekDay == Calendar.SATURDAY)
					|| (weekDay == Calendar.SUNDAY) ? true : false;
					
			// January 1 counts as a holiday on any weekday; every other day counts only if it is a
			// Saturday or Sunday.
			boolean isHoliday = (month == 0 && day == 1) ? true : isWeekend;
			boolean isCurrentDate = hasCurrentTime
					&& currentTimeDay == day
					&& currentTimeMonth == month
					&& currentTimeYear == year ? true : false;
					
			boolean isMarked = false;
			if(holidayFlags != null){
				// Only cells flagged in holidayFlags and present in markedDayIndex can be marked;
				// keyword is "" unless changed, and every string contains "", so such cells are
				// then all marked.
				if(holidayFlags[i] && (markedDayIndex != null) && (markedDayIndex.containsKey(i))){
					isMarked = markedDates.get(markedDayIndex.get(i)).contains(keyword);
				}
			}
			
			
			// 判断是否为选中时间
			
			if (isCurrentDate) {
				// If the selected date is outside the 42 shown days this stays null, and initViews
				// then skips requestFocus.
				currentDateView = dateView;
			}
			dateView.setDayData(year, month, day, isToday, isHoliday, isServiceToday, currentMonth, isMarked);
			dateView.invalidate();
			tempCalendar.add(Calendar.DATE, 1);
		}
		weekRowsLayout.invalidate();
		return currentDateView;
	}

	/**
	 * 创建日历
	 * 
	 * @return
	 */
	private View buildCalendarGrid() {
		// One weekday header row plus six rows of seven cells; six weeks are enough for any month,
		// for example a 31-day month whose 1st is a Saturday spans exactly six Sunday-start weeks.
		weekRowsLayout = createWeekRow(LinearLayout.VERTICAL);
		weekRowsLayout.setBackgroundColor(lineColor);
		weekRowsLayout.addView(createWeekHeader());
		// Cleared so a rebuilt grid does not append to the old cells and shift every index.
		dayViews.clear();
		for (int i = 0; i < 6; i++) {
			weekRowsLayout.addView(createDayRow());
		}
		return weekRowsLayout;
	}

	/**
	 * 创建日
	 * 
	 * @return
	 */
	private View createDayRow() {
		LinearLayout weekRow = createWeekRow(LinearLayout.HORIZONTAL);
		for (int i = 0; i < 7; i++) {
			// Each cell is a square of cellWidth and shares the single dayClickListener.
			DayInfo dayView = new DayInfo(this, cellWidth, cellWidth);
			dayView.setItemClick(dayClickListener);
			dayViews.add(dayView);
			weekRow.addView(dayView);
		}
		return weekRow;
	}

	/**
	 * 创建星期
	 * 
	 * @return
	 */
	private View createWeekHeader() {
		LinearLayout weekRow = createWeekRow(LinearLayout.HORIZONTAL);
		weekRow.setBackgroundColor(Color.WHITE);
		for (int i = 0; i < 7; i++) {
			WeekdayView weekdayView = new WeekdayView(this, cellWidth, 75);
			weekdayView.setData(WeekHelper.resolveWeekIndex(i, firstDayOfWeek));
			weekRow.addView(weekdayView);
		}
		return weekRow;
	}

	/**
	 * 创建指定方向的线性布局
	 */
	private LinearLayout createWeekRow(int kind) {
		LinearLayout weekRow = new LinearLayout(this);
		// Full width and content height; kind is LinearLayout.VERTICAL or LinearLayout.HORIZONTAL.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		weekRow.setLayoutParams(lp);
		weekRow.setOrientation(kind);
		return weekRow;
	}

	/**
	 * Moves currentCalendar to the selected date, or to now when the selection is 0, and refreshes
	 * todayCalendar to now; moveToWeekStart then rewinds currentCalendar to the first grid cell.
	 */
	private Calendar resetCurrentCalendar() {
		todayCalendar.setTimeInMillis(System.currentTimeMillis());
		todayCalendar.setFirstDayOfWeek(firstDayOfWeek);
		if (selectedCalendar.getTimeInMillis() == 0) {
			currentCalendar.setTimeInMillis(System.currentTimeMillis());
			currentCalendar.setFirstDayOfWeek(firstDayOfWeek);
		} else {
			currentCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
			currentCalendar.setFirstDayOfWeek(firstDayOfWeek);
		}
		moveToWeekStart();
		return currentCalendar;
	}

	private void clearTime(Calendar dateCal) {
		dateCal.set(Calendar.HOUR_OF_DAY, 0);
		dateCal.set(Calendar.MINUTE, 0);
		dateCal.set(Calendar.SECOND, 0);
		dateCal.set(Calendar.MILLISECOND, 0);
	}

	private int millisToDays(long millis) {
		// Rounds to the nearest whole day, so a span an hour short or long still counts in full.
		return (int) Math.round(millis / 86400000d);
	}

	/**
	 * 计算两个日期相隔几天
	 * 
	 * @param startCal
	 * @param endCal
	 * @return
	 */
	int daysBetween(Calendar startCal, Calendar endCal) {
		// Cloned so the callers' calendars keep their time of day; with time cleared the result is
		// whole days of start minus end, so a start one day after the end gives 1.
		startCal = (Calendar) startCal.clone();
		endCal = (Calendar) endCal.clone();
		clearTime(startCal);
		clearTime(endCal);
		long t1 = startCal.getTimeInMillis();
		long t2 = endCal.getTimeInMillis();
		return millisToDays(t1 - t2);
	}

	private String padTwo(int n) {
		// 5 gives "05" and 12 gives "12".
		return n < 10 ? "0" + n : n + "";
	}

	/**
	 * 重新设置日历
	 */
	final void moveToWeekStart() {
		int offset = 0;
		int firstDayOfMonth = firstDayOfWeek;
		// Month and year are read before the rewind, because stepping back to the week start can
		// cross into the previous month or year.
		currentMonth = currentCalendar.get(Calendar.MONTH);
		currentYear = currentCalendar.get(Calendar.YEAR);
		displayYear = currentCalendar.get(Calendar.YEAR);
		// The calendar sits on the 1st for the title, so updateMonthTitle must run before the
		// step back.
		currentCalendar.set(Calendar.DATE, 1);
		currentCalendar.set(currentCalendar.HOUR_OF_DAY, 0);
		currentCalendar.set(currentCalendar.MINUTE, 0);
		currentCalendar.set(currentCalendar.SECOND, 0);
		updateMonthTitle();
		// 重新修改日历的同时，修改月份的标题
		if (firstDayOfMonth == Calendar.MONDAY) {
			// With a Monday start, a 1st that falls on Sunday (DAY_OF_WEEK 1) gives -1, which
			// becomes 6, so the calendar steps back six days to the Monday before.
			offset = currentCalendar.get(Calendar.DAY_OF_WEEK) - 2;
			if (offset < 0) {
				offset = 6;
			}
		}
		if (firstDayOfMonth == Calendar.SUNDAY) {
			// With a Sunday start, a 1st on Wednesday (DAY_OF_WEEK 4) gives offset 3 and steps
			// back to the Sunday before; a 1st on Sunday gives 0 and stays put.
			offset = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
			if (offset < 0) {
				offset = 6;
			}
		}
		// A negative add on DAY_OF_WEEK moves by whole days and rolls the month and year as
		// needed.
		currentCalendar.add(Calendar.DAY_OF_WEEK, -offset);
	}

	/**
	 * 重新设置标题日期的显示
	 */
	private void updateMonthTitle() {
		if (currentCalendar != null) {
			String title = currentCalendar.get(Calendar.YEAR) + "年"
					+ (currentCalendar.get(Calendar.MONTH) + 1) + "月";
			// Always month 5, day 31 of the shown year; showBeanInfo puts it on the second text
			// line.
			yearEndDate = currentCalendar.get(Calendar.YEAR) + "-5-31";
			dateString = currentCalendar.get(Calendar.YEAR) + "-" + padTwo(currentCalendar.get(Calendar.MONTH) + 1) + "-" + 1;
			currentMonthNumber = currentCalendar.get(Calendar.MONTH) + 1;
			monthTextView.setText(title);
		}
	}

	/**
	 * Runs when the first response or error arrives, or at once when offline. The calendar is
	 * reset before the grid is built, and refreshDayViews runs only after dayViews is filled.
	 */
	final void initViews() {
		//再设置View，按照当前时间
		currentCalendar = resetCurrentCalendar();
		calendarLayout.addView(buildCalendarGrid());
		//再显示View
		DayInfo currentDateView = refreshDayViews();
		if (currentDateView != null) {
			currentDateView.requestFocus();
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		ScrollView sc = new ScrollView(this);
		// The text area below the grid is a scroll view around a vertical layout holding the
		// inflated calendar_text layout with its three text views.
		infoLayout = createWeekRow(LinearLayout.VERTICAL);
		infoLayout.setPadding(5, 2, 0, 0);
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.calendar_text, null);
				
		firstInfoText = (TextView) layout.findViewById(R.id.calendar_txt1);
		secondInfoText = (TextView) layout.findViewById(R.id.calendar_txt2);
		thirdInfoText = (TextView) layout.findViewById(R.id.calendar_txt3);
		calendarLayout.setBackgroundColor(backgroundColor);
		infoLayout.addView(layout);
		// startCalendar here is the first grid cell in currentCalendar, cloned so later moves of
		// currentCalendar don't shift it.
		startCalendar = (Calendar) currentCalendar.clone();
		// todayCalendar becomes the current day with hour, minute and second zeroed and a Monday
		// week start.
		todayCalendar = initScreenHeight();
		endCalendar = getEndCalendar(startCalendar);
		sc.addView(infoLayout, params);
		calendarLayout.addView(sc);
		// Started only after startCalendar and endCalendar are set.
		new InitIndexThread(CalendarActivity.this).start();
		// Must follow the lookups of the three text views, since showBeanInfo does nothing while
		// any of them is null.
		showBeanInfo(selectedBean);
	}

	final Calendar parseDate(String date) {
		Calendar calendar = null;
		// Null or empty input returns null instead of a calendar.
		if (date != null && !date.equals("")) {
			SimpleDateFormat sdfc = new SimpleDateFormat(
					"yyyy-MM-dd");
			Date d = null;
			try {
				d = sdfc.parse(date);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			calendar = Calendar.getInstance();
			calendar.setTime(d);
		}
		return calendar;
	}

	/**
	 * One instance is shared by all 42 day cells.
	 */
	private SelectListener dayClickListener = new DayItemClickListener(this);

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy so the dialog does not stay up after the activity goes.
		if(loadingDialog != null){
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	public Calendar getEndCalendar(Calendar s) {
		Calendar e = Calendar.getInstance();
		e = (Calendar) s.clone();
		// 6 * 7 - 1 = 41 days after s is the 42nd cell, the last day in the grid; s is cloned so
		// the caller's calendar does not move.
		e.add(Calendar.DATE, 6 * 7 - 1);
		return e;
	}

	public Calendar initScreenHeight() {
		Calendar c = Calendar.getInstance();
		// Milliseconds are not cleared.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.setFirstDayOfWeek(Calendar.MONDAY);
		return c;
	}

	public Calendar getMonthStart() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.setFirstDayOfWeek(Calendar.MONDAY);//一周从周一开始
		// Monday start: a 1st on Sunday gives -1, which becomes 6, so c steps back to the Monday
		// before; a 1st on Monday gives 0.
		int weekOffset = c.get(Calendar.DAY_OF_WEEK) - 2;
		if (weekOffset < 0) {
			weekOffset = 6;
		}
		c.add(Calendar.DAY_OF_WEEK, -weekOffset);//调整日历到开始的周天，日历从周一开始
		return c;
	}
	
	/**
	 * keyword filters marked cells in refreshDayViews; taxType is the service code last chosen in
	 * the radio group, "01" until changed, and the month buttons send it again.
	 */
	String keyword = "";
	String taxType = "01";
	void requestData(String start,String taxType){
		// A null channel id is sent as ""; the key is read from the api_key meta-data entry
		// through AppUtil. Responses go to CalendarDataCallback, not CalendarDataListener, so the
		// views are not built here.
		String eventUrl = TaxServiceApi.queryZqrl(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				 AppUtil.getMetaData(CalendarActivity.this,"api_key"), start,taxType);	
		GsonGetRequest<CalendarBeanList> eventRequest = new GsonGetRequest<CalendarBeanList>(
				eventUrl, CalendarBeanList.class,
				new CalendarDataCallback(CalendarActivity.this));
		if (NetworkUtil.isNetworkAvailable(CalendarActivity.this)) {
			if(loadingDialog == null && this != null){
				loadingDialog = new LoadingDialog(this,this.getResources().getString(R.string.atonce_loading));
			}
			loadingDialog.show();
			// Tagged with this activity, so the request can be found by that tag in the queue.
			RequestManager.add(eventRequest, CalendarActivity.this);
		} else {
			// Offline only shows a toast; unlike requestMonthData, the views and stored data stay
			// as they are.
			MessageToast.showToast(getApplication(),
					R.string.check_your_net);
		}
	}
	
	/**
	 * 设置信息文本
	 * 
	 * @param bean
	 */
	void showBeanInfo(CalendarBean bean) {
		if (firstInfoText != null && secondInfoText != null
				&& thirdInfoText != null) {
			if (bean != null) {
				String firstInfoText0 = resources.getString(R.string.calendar_one) + "\""+ bean.getCS_MC() + "\"" + "例征期: " +bean.getYF()+"月1日" + "-";
				// Calendar.MONTH is zero-based, hence the + 1; evaluation runs left to right, so
				// the two ints are added before the string is joined, and month index 2 shows
				// "3月".
				String firstInfoText1 = parseDate(bean.getSBQX()).get(Calendar.MONTH) + 1 + "月"
						+ parseDate(bean.getSBQX()).get(Calendar.DAY_OF_MONTH) + "日";
				firstInfoText.setText(firstInfoText0 + firstInfoText1);
				secondInfoText.setText(resources
						.getString(R.string.calendar_two) + yearEndDate);
				thirdInfoText.setText(resources
						.getString(R.string.calendar_three));
			} else {
				firstInfoText.setText("");
				secondInfoText.setText("");
				thirdInfoText.setText("");
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// When no month string is set, currentCalendar moves to the 1st of the following month and
		// that date is formatted as yyyy-MM-dd.
		if(dateString== null || dateString.equals("")){
			currentCalendar.add(Calendar.MONTH, 1);
			currentCalendar.set(Calendar.DATE, 1);
			dateString = dateFormat.format(currentCalendar.getTime());
		}
		// Each button maps to a service code and requests the current month again; any other id
		// sends nothing.
		switch (checkedId) {
        case R.id.corporate_tax:
        	taxType = "04";
        	 requestData(dateString,taxType);
            break;
        case R.id.consumption_tax:
        	taxType = "03";
        	requestData(dateString,taxType);
            break;
        case R.id.vat:
        	taxType = "01";
        	 requestData(dateString,taxType);
            break;
        case R.id.person_tax:
        	taxType = "06";
        	 requestData(dateString,taxType);
            break;
		}		
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is routed here; the month buttons have their own listeners.
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// On a 1080-pixel screen 1080 / 7 = 154, plus 1 is 155, so seven cells take 1085 pixels
		// and cover the 2 pixels lost to integer division.
		cellWidth = screenWidth / 7 + 1;
		setContentView(R.layout.calendar_main);
		calendarLayout = (LinearLayout) this.findViewById(R.id.calendar);
		calendarLayout = (LinearLayout) this.findViewById(R.id.calendar);
		taxRadioGroup = (RadioGroup)this.findViewById(R.id.tax_radio); 
		taxRadioGroup.setOnCheckedChangeListener(this);
		titleText = (TextView) this.findViewById(R.id.txt_title);
		titleText.setText(this.getResources().getString(R.string.period_date));
		leftButton = (Button) this.findViewById(R.id.btn_left);
		monthTextView = (TextView) this.findViewById(R.id.Top_Date);
		preMonthButton = (Button) this.findViewById(R.id.btn_pre_month);
		nextMonthButton = (Button) this.findViewById(R.id.btn_next_month);
		leftButton.setOnClickListener(this);
		preMonthButton.setOnClickListener(new PreMonthOnClickListener(this));
		nextMonthButton.setOnClickListener(new NextMonthOnClickListener(this));
		if(this != null){
			// Some colours go into static fields shared by all instances, others into instance
			// fields.
			backgroundColor = getResources().getColor(R.color.calendar_background);
			dayBgColor = getResources().getColor(R.color.Calendar_DayBgColor);
			blueColor = getResources().getColor(R.color.calendar_blue);
			holidayBgColor = getResources().getColor(R.color.isHoliday_BgColor);
			unPresentMonthFontColor = getResources().getColor(R.color.unPresentMonth_FontColor);
			presentMonthFontColor = getResources().getColor(R.color.isPresentMonth_FontColor);
			todayBgColor = getResources().getColor(R.color.isToday_BgColor);
			specialReminderColor = getResources().getColor(R.color.specialReminder);
			commonReminderColor = getResources().getColor(R.color.commonReminder);
			lineColor = getResources().getColor(R.color.calendar_line);
		}
		currentCalendar.add(Calendar.MONTH, 0);
		// Day 1, so dateString names the first day of the month.
		currentCalendar.set(Calendar.DATE, 1);
		//发请求
		dateString = dateFormat.format(currentCalendar.getTime());
		// The grid is built when this response arrives, via CalendarDataListener, or at once when
		// offline.
		requestMonthData(dateString);
	}
	
	
	/**
	 * Same as requestData, but it always asks for tax type "01" and answers to
	 * CalendarDataListener, which builds the views. Offline, the views are built without data.
	 */
	private void requestMonthData(String start){
		
		String eventUrl = TaxServiceApi.queryZqrl(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				 AppUtil.getMetaData(CalendarActivity.this,"api_key"), start,"01");	
		GsonGetRequest<CalendarBeanList> eventRequest = new GsonGetRequest<CalendarBeanList>(
				eventUrl, CalendarBeanList.class,
				new CalendarDataListener(CalendarActivity.this));
		if (NetworkUtil.isNetworkAvailable(CalendarActivity.this)) {
			if(loadingDialog == null && this != null){
				loadingDialog = new LoadingDialog(this,this.getResources().getString(R.string.atonce_loading));
			}
			loadingDialog.show();
			RequestManager.add(eventRequest, CalendarActivity.this);
		} else {
			MessageToast.showToast(getApplication(),
					R.string.check_your_net);
			// Cleared so initViews draws no service day and leaves the text lines empty.
			serviceCalendar = null;
			selectedBean = null;
			initViews();
		}
	}
	
}
