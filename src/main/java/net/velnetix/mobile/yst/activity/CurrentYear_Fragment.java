/*
 * Shows a tax form of numbered rows (HC 1 to 19) with two amount columns, hwjlw and fw, and
 * recalculates its derived rows as amounts are edited. onCreateView finds the views and calls
 * loadData, which builds a request URL from session data in App and queues a Gson request whose
 * callback is CurrentYearMessageCallback. refreshView copies rates, the limit and flags from the
 * response into static fields, runs checkLimit, then rebuilds one row view per HC key and lets
 * bindRow decide which cells can be edited. Row values live in MessageBody objects keyed by HC in
 * bodyMap, with LJS amounts in ljsMap, and initData must fill both maps and the 19 row holders
 * before refreshView or fillRows run. Recalculation reads cells through getCellValue by a column
 * kind (3 BQS_YSHWJLW, 4 BQS_YSFW, 5 and 6 those plus the LJS BNLJ amounts) and writes results
 * back through setBodyField.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.MessageBody;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.bean.MessageList.LJS;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.TaxDictionaries;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

public class CurrentYear_Fragment extends Fragment {
	/**
	 * Created on the first loadData that finds a network and reused by later loads.
	 */
	LoadingDialog loadingDialog;

	/**
	 * These four rate strings are static, so they outlive this instance and can be read by the
	 * static getRate; refreshView fills the A and B pairs from the same YMKZ getters, and an empty
	 * value makes getRate return 0.
	 */
	private static String goodsRateA = "";
	private static String serviceRateA = "";
	private static String goodsRateB = "";
	private static String serviceRateB = "";

	public static String taxRate = "0.03";

	/**
	 * Both are defaulted to "0.0" by refreshView when the response leaves them empty; totalLimit
	 * is parsed as a double wherever it is compared.
	 */
	public static String deductibleAmount = "";
	public static String totalLimit = "";
	/**
	 * Holds "10", "20" or "22" in the branches of bindRow; getRate and bindRow call equals on it
	 * directly, so it must be non-null before they run.
	 */
	public static String taxpayerType = ""; 
	/**
	 * Only the value "1" makes getRate use the A rate pair instead of the B pair.
	 */
	private static String isYqwrdybnsr = "";
	/**
	 * Divided by 1.03 in checkLimit and compared with totalLimit.
	 */
	public static String totalSales = "";
	public static double unusedRateA = 0.0;
	public static double unusedRateB = 0.0;
	/**
	 * Set by checkLimit and read by bindRow, where true locks rows 7 and 8 and shows them as 0.00.
	 */
	private boolean overLimit;
	
	/**
	 * Static and assigned only when ISGTGR is present, so a response without it keeps the value
	 * from an earlier load; true keeps row 8 editable and false keeps row 7.
	 */
	public static boolean isGtgr;
	/**
	 * When true, getRate returns 0.05 regardless of taxpayer type.
	 */
	public static boolean isYhy = false;

	private RadioGroup radioGroup;
	private LinearLayout titleLayout1;

	private LinearLayout headerLayout1;
	private LinearLayout titleLayout2;

	private LinearLayout headerLayout2;
	
	private ImageView taxImage;

	private TextView timeText;
	LinearLayout parentLayout;

	/**
	 * The response model; bodyMap and ljsMap hold the same MessageBody and LJS objects, so writes
	 * through setBodyField change this list as well.
	 */
	MessageList messageList = null;
	/**
	 * Built by initData with one holder per position 1 to 19 in order, so index i holds position i
	 * + 1, which refreshView and fillRows rely on.
	 */
	ArrayList<CurrentYearRowHolder> taxRows = null;
	HashMap<String, MessageBody> bodyMap = null;
	HashMap<String, LJS> ljsMap = null;

	/**
	 * Kinds 0 and 1 select the BQS or BNLJ getter in setCellText and setFwCellText; kinds 3 to 6
	 * are the column kinds used by getCellValue and setBodyField.
	 */
	private final int kindZero = 0, kindOne = 1, kindThree = 3, kindFour = 4, kindFive = 5, kindSix =6;
	/**
	 * Only read in bindLjsRow, where 1 shows rows 18 and 19 as "--".
	 */
	int modeFlag = 0;

	String goodsValue;

	String serviceValue;

	private String valueH = "0";

	private String valueI = "0";

	private String valueJ = "0";

	private String returnSeq = "";
	private String valueL = "";
	private String valueM = "";
	private String valueN = "";

	private String returnStatus = "";

	private String rateT = "0.03";

	private String rateU = "0.03";
	/**
	 * Supplied from outside through setHandler; handler2 is bound to this fragment when it is
	 * constructed.
	 */
	Handler handler = null;
	Handler handler2 = new CurrentYearHandler(this);

	/**
	 * Records the index passed to loadData.
	 */
	int selectedIndex = -1;
	/**
	 * One listener instance is shared by every row field bound in bindRow and bindLjsRow.
	 */
	private TextView.OnEditorActionListener editorListener = new CurrentYearEditorActionListener(this);

    public CurrentYear_Fragment() {
    }
    
    /**
     * Treats null and "" as 0, e.g. "" gives 0.0 and "12.5" gives 12.5; other non-numeric text
     * throws NumberFormatException.
     */
    private double parseAmount(String value) {
        return value != null && !value.equals("") ? Double.parseDouble(value) : 0;
    }

	/**
	 * Inflates one form row and sets its label and formula text; appending "" turns a null
	 * argument into the text "null".
	 */
	private View createItemView(String title, String times)
    {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_audit_collect, null);
        TextView layout_progect = (TextView) view.findViewById(R.id.tv_progect);
        TextView column_times = (TextView) view.findViewById(R.id.column_times);
        layout_progect.setText(title+"");
        column_times.setText(times+"");
        return view;
    }

    String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * rowNo is passed on as the column kind: row 6 gets the sum of rows 7 to 9, row 14 that sum
     * times the rate, then row 15 (colNo 7) or row 16 (colNo 8) the rate times that row.
     */
    void updateRow(int rowNo, int colNo) {
        updateHeaderRow(rowNo);
        updateRowJ(rowNo);
        switch (colNo) {
            case 7:
                updateTaxRow(rowNo);
                break;
            case 8:
                updateFwRow(rowNo);
                break;
            default:
                break;
        }
    }

    /**
     * Exceptions thrown while starting the load are caught and dropped here, so the empty layout
     * stays up without a message.
     */
    private void initViews(View rootView) {
        headerLayout1 = (LinearLayout) rootView.findViewById(R.id.txt_header);
        headerLayout2 = (LinearLayout) rootView.findViewById(R.id.txt_header2);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.linear_perent);
        titleLayout1 = (LinearLayout) rootView.findViewById(R.id.title_header);
        titleLayout2 = (LinearLayout) rootView.findViewById(R.id.title_header2);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        taxImage = (ImageView)rootView.findViewById(R.id.myimage);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_audit_collection);
        radioGroup.setOnCheckedChangeListener(new CurrentYearCheckedChangeListener(this));
        try {
            loadData(0);
        } catch (Exception e) {
        }
    }

	/**
	 * Each later block overrides the enable state set by earlier ones, so the order matters: type
	 * rules, then rows 2 and 18, then the isGtgr rule, then the rules for rows 7 and 8 based on
	 * overLimit.
	 */
	final void bindRow(EditText hwjlwField, EditText fwField, MessageBody body, int position) {
		hwjlwField.setEnabled(true);
		enableEditable(hwjlwField);
		fwField.setEnabled(true);
		enableEditable(fwField);
		// Rows 4 and 5 show "--" in the fw column; only the shown text changes, not the
		// MessageBody.
		if (position == 4 || position == 5) {
			goodsValue = formatAmount(toDoubleOrZero(body.getBQS_YSHWJLW() + ""));
			serviceValue = "--";
		} else {
			goodsValue = formatAmount(toDoubleOrZero(body.getBQS_YSHWJLW() + ""));
			serviceValue = formatAmount(toDoubleOrZero(body.getBQS_YSFW() + ""));
		}
		// Type "20" locks the hwjlw column on every row and the fw column on rows 2, 4, 5, 6 and
		// 14 to 19; type "10" locks the fw column on every row and the hwjlw column on rows 2, 6
		// and 14 to 19.
		if ("20".equals(taxpayerType)) {
			hwjlwField.setEnabled(false);
			disableGrey(hwjlwField);
			fwField.setEnabled(true);
			enableEditable(fwField);
			if (position == 2 || position == 4 || position == 5 || position == 6 || position == 14 || position == 15 || position == 16 || position == 17 || position == 18 || position == 19) {
				fwField.setEnabled(false);
				disableGrey(fwField);

			}
		} else if ("10".equals(taxpayerType)) {
			hwjlwField.setEnabled(true);
			enableEditable(hwjlwField);
			if (position == 2 || position == 6 || position == 14 || position == 15 || position == 16 || position == 17 || position == 18 || position == 19) {
				hwjlwField.setEnabled(false);
				disableGrey(hwjlwField);
			}
			fwField.setEnabled(false);
			disableGrey(fwField);
		}
		// Rows 2 and 18 are locked and drawn in tab_blue rather than grey.
		if (position == 2 || position == 18) {
			disableGreen(hwjlwField);
			disableGreen(fwField);
		}
		// Locks whichever of rows 7 and 8 does not match isGtgr: row 8 when it is false, row 7
		// when it is true.
		if (!isGtgr) {
			if (position == 8) {
				hwjlwField.setEnabled(false);
				disableGrey(hwjlwField);
				fwField.setEnabled(false);
				disableGrey(fwField);
			}
		} else {
			if (position == 7) {
				hwjlwField.setEnabled(false);
				disableGrey(hwjlwField);
				fwField.setEnabled(false);
				disableGrey(fwField);
			}
		}

		// Over the limit both cells of rows 7 and 8 are locked and show 0.00. Otherwise both are
		// locked and then only the matching row (7 without isGtgr, 8 with it) is reopened: the
		// hwjlw cell for type "10", the fw cell for "20", both for "22".
		if (overLimit) {
			if (position == 8 || position == 7) {
				hwjlwField.setEnabled(false);
				goodsValue = "0.00";
				disableGrey(hwjlwField);
				fwField.setEnabled(false);
				serviceValue = "0.00";
				disableGrey(fwField);
			}
		} else {
			if (position == 8 || position == 7) {
				hwjlwField.setEnabled(false);
				disableGrey(hwjlwField);
				fwField.setEnabled(false);
				disableGrey(fwField);
			}
			if (taxpayerType.equals("10")) {
				if (!isGtgr) {
					if (position == 7) {
						hwjlwField.setEnabled(true);
						enableEditable(hwjlwField);
					}
				} else {
					if (position == 8) {
						hwjlwField.setEnabled(true);
						enableEditable(hwjlwField);
					}
				}
			} else if (taxpayerType.equals("20")) {
				if (!isGtgr) {
					if (position == 7) {
						fwField.setEnabled(true);
						enableEditable(fwField);
					}
				} else {
					if (position == 8) {
						fwField.setEnabled(true);
						enableEditable(fwField);
					}
				}
			} else if (taxpayerType.equals("22")) {
				if (!isGtgr) {
					if (position == 7) {
						hwjlwField.setEnabled(true);
						enableEditable(hwjlwField);
                        fwField.setEnabled(true);
                        enableEditable(fwField);
                    }
                } else {
                    if (position == 8) {
                        hwjlwField.setEnabled(true);
                        enableEditable(hwjlwField);
                        fwField.setEnabled(true);
                        enableEditable(fwField);
                    }
				}
			}
		}
		// The listener is attached on every bind, including locked cells.
		hwjlwField.setText(goodsValue);
		fwField.setText(serviceValue);
		hwjlwField.setOnEditorActionListener(editorListener);
		fwField.setOnEditorActionListener(editorListener);
	}

	/**
	 * Binds the BNLJ amounts for a row; every cell is locked and grey, rows 4 and 5 show "--" in
	 * the fw column, and with modeFlag 1 rows 18 and 19 show "--" in both.
	 */
	final void bindLjsRow(EditText hwjlwField, EditText fwField,
			MessageBody body, LJS bodyLjs, int position) {

		if (position == 4 || position == 5) {
			goodsValue = formatAmount(toDoubleOrZero(body.getBNLJ_YSHWJLW() + ""));
			serviceValue = "--";
		} else {
			goodsValue = formatAmount(toDoubleOrZero(body.getBNLJ_YSHWJLW() + ""));
			serviceValue = formatAmount(toDoubleOrZero(body.getBNLJ_YSFW() + ""));
		}
		if (modeFlag == 1) {
			if (position == 18 || position == 19) {
				goodsValue = "--";
				serviceValue = "--";
			}
		}
		hwjlwField.setEnabled(false);
		fwField.setEnabled(false);
		disableGrey(hwjlwField);
		disableGrey(fwField);
		hwjlwField.setText(goodsValue);
		fwField.setText(serviceValue);
		hwjlwField.setOnEditorActionListener(editorListener);
		fwField.setOnEditorActionListener(editorListener);
	}

    /**
     * Kind 0 shows the BQS_YSHWJLW amount and kind 1 the BNLJ_YSHWJLW amount, both formatted to
     * two decimals; any other kind leaves the text as it is.
     */
    void setCellText(EditText editText, MessageBody messageBody, int flag) {
        if (flag == kindZero) {
            editText.setText(formatAmount(toDoubleOrZero(messageBody.getBQS_YSHWJLW())));
        }
        else if (flag == kindOne) {
            editText.setText(formatAmount(toDoubleOrZero(messageBody.getBNLJ_YSHWJLW())));
        }

    }

    /**
     * Runs the row 7 update before the row 8 update, both tested against the same entered value.
     */
    void updateTaxCell(String res, int flag) {
        updateTaxCellB(res, flag);
        updateTaxCellC(res, flag);
    }

    /**
     * Writes value into row position for the given column kind. Kinds 3 and 4 update both the
     * visible field and the MessageBody; kinds 5 and 6 update only the MessageBody. Nothing is
     * written when the row has no MessageBody in bodyMap, when no holder matches or when the
     * target field is null.
     */
    private void setBodyField(String value, int position, int flag) {
        CurrentYearRowHolder row = null;
        // If two holders shared a position the last one would win; initData creates each position
        // once.
        for (CurrentYearRowHolder currentYearRowHolder : taxRows) {
            if (currentYearRowHolder.position == position) {
                row = currentYearRowHolder;
            }
        }

        // bodyMap is keyed by the HC string, so the position is turned into text such as "7".
        if (bodyMap != null && bodyMap.containsKey(new StringBuilder().append(position).toString())) {
            MessageBody messageBody = bodyMap.get(new StringBuilder().append(position).toString());
            if (row != null) {
                // Kinds outside 3 to 6 fall through with no effect.
                switch (flag) {
                    case 3:
                        if (!isNullView(row.hwjlwField)) {
                            row.hwjlwField.setText(value);
                            messageBody.setBQS_YSHWJLW(value);
                            break;
                        }
	                    break;
                    case 5:
                        if (!isNullView(row.hwjlwField)) {
                            messageBody.setBNLJ_YSHWJLW(value);
                        }
                        break;
	                case 4:
		                if (!isNullView(row.fwField)) {
			                row.fwField.setText(value);
			                messageBody.setBQS_YSFW(value);
			                break;
		                }
	                    break;
                    case kindSix:
	                    if (!isNullView(row.fwField)) {
		                    messageBody.setBNLJ_YSFW(value);
	                    }
	                    break;
                }
            }
        }
    }

    /**
     * Returns without changes when the MessageBody list is null or an LJS list already has
     * entries. ljsMap is filled from getLJS only in initData, so these entries reach the sums only
     * if initData runs afterwards; messageList must be set.
     */
    void fillLjs(ArrayList<MessageBody> LJS, ArrayList<LJS> LJ) {
        if (LJS == null || (LJ != null && LJ.size() != 0)) {
            return;
        }
        ArrayList<LJS> LJ1 = new ArrayList<>();
        // Creates one LJS with "0" amounts per MessageBody, HC "1", "2" and so on, stopping at the
        // first null entry; three bodies give HC 1 to 3.
        for (int i = 0; i < LJS.size() && LJS.get(i) != null; i++) {
            LJS ljs = messageList.new LJS();
            ljs.setBNLJ_YSFW("0");
            ljs.setBNLJ_YSHWJLW("0");
            ljs.setHC(new StringBuilder().append(i + 1).toString());
            LJ1.add(ljs);
        }
        messageList.setLJS(LJ1);
    }
	private boolean isNullView(EditText editText){
        return editText == null;
    }
    /**
     * position is a column kind here. Rejects a value lower than the one stored for row hc,
     * showing a message: stored "500" and entered "400" returns false. A missing hc returns true,
     * and a kind outside 3 to 6 compares against 0.0, so only negatives fail.
     */
    boolean checkNotBelow(String value,int position,String hc){
        double currentValue=toDoubleOrZero(value);
        String perValue="0.0";
        boolean result=true;
        if(bodyMap.containsKey(hc)){
            switch (position) {
                case 3:
                    perValue=  bodyMap.get(hc).getBQS_YSHWJLW();
                    break;
                case 5:
                    perValue= bodyMap.get(hc).getBNLJ_YSHWJLW();
                    break;
                case kindSix:
                    perValue=bodyMap.get(hc).getBNLJ_YSFW();
                    break;
                case 4:
                    perValue=bodyMap.get(hc).getBQS_YSFW();
                    break;
            }
            if(currentValue<toDoubleOrZero(perValue)){
                result=false;
                showToast("您输入的数字有误！");
            }
        }
        return result;
    }
    /**
     * Passes straight to getCellValue.
     */
    private double cellValue(int flag, String position){
            return getCellValue(flag, position);
    }
    /**
     * Kind 6: when ljsMap is empty it returns only the BQS_YSFW value; when both maps hold the row
     * it returns BQS_YSFW plus the LJS BNLJ_YSFW, e.g. 500 + 1500 = 2000; a row missing from
     * bodyMap gives 0.
     */
    private double fwSum(String index){
        double num=0.0;
        if(ljsMap==null||ljsMap.size()==0){
            if(bodyMap.containsKey(index)){
                num=num+toDoubleOrZero(bodyMap.get(index).getBQS_YSFW());
            }
        }
        if(bodyMap.containsKey(index)&&ljsMap.containsKey(index)){
            double currentValue=toDoubleOrZero(bodyMap.get(index).getBQS_YSFW());
            double ljsValue=0.0;
            if(ljsMap==null||ljsMap.size()==0){
                ljsValue=toDoubleOrZero("0");
            }else {
                ljsValue=toDoubleOrZero(ljsMap.get(index).getBNLJ_YSFW());
            }
           num=currentValue+ljsValue;
        }
        return num;
    }
    /**
     * Rewrites rows 12, 17 and 19 in that order, since row 17 reads row 12 and row 19 reads row
     * 17; unlike refreshRowsC it leaves row 13 as it is.
     */
    void refreshTopRows(int position){
        updateRowL(position);
        refreshAmount( position);
        refreshNet( position);

    }
    /**
     * Also switches the field to TYPE_CLASS_PHONE input and black text, overriding the
     * TYPE_CLASS_NUMBER set in refreshView.
     */
    private void enableEditable(EditText editText) {
        if (editText != null) {
            editText.setEnabled(true);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setTextColor(Color.BLACK);
        }
    }
	/**
	 * Same choice as setCellText for the fw column: kind 0 shows BQS_YSFW, kind 1 BNLJ_YSFW, other
	 * kinds change nothing.
	 */
	final void setFwCellText(EditText editText, MessageBody messageBody, int flag) {
		if (flag == kindZero) {
			editText.setText(formatAmount(toDoubleOrZero(messageBody.getBQS_YSFW())));
		} else if (flag == kindOne) {
			editText.setText(formatAmount(toDoubleOrZero(messageBody.getBNLJ_YSFW())));
		}
	}

    /**
     * Keeps or zeroes row 7 for one column kind, then recalculates the rows that depend on it. Any
     * parse failure, such as non-numeric value or totalLimit, is caught and printed, so nothing is
     * written.
     */
    private void updateTaxCellB(String value, int flag) {
        try {
            // With isGtgr row 7 is always "0.00"; otherwise it keeps its current cell value only
            // when value is below totalLimit. A kept value is not formatted, so 1234.5 is written
            // as "1234.5". With limit 300000, 250000 keeps row 7 and 350000 zeroes it.
            String o = isGtgr ? formatAmount(0) : Double.parseDouble(value) < Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit) ? new StringBuilder().append(getCellValue(flag, "7")).toString() : formatAmount(0);
            setBodyField(o, 7, flag);
            // After an edit in kind 3 or 4 the matching kind 5 or 6 cell of row 7 is rebuilt from
            // the current and LJS amounts, so both sets of derived rows stay in step.
            if (flag == kindThree) {
                updateRow(flag, 7);
                updateCell(5, "7");
                updateRow(5, 7);
            } else if (flag == kindFour) {
                updateRow(flag, 7);
                updateCell(6, "7");
                updateRow(6, 7);
            } else if (flag == kindFive) {
                updateRow(kindFive, 7);
            } else if (flag == kindSix) {
                updateRow(kindSix, 7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Column kinds: 3 reads BQS_YSHWJLW, 4 reads BQS_YSFW, 5 and 6 add the LJS BNLJ amount to
	 * these; any other kind returns 0.0.
	 */
	private double getCellValue(int flag, String position){
		double value=0.0;
		switch(flag) {
            case kindThree:
                value=hwValue(position);
                break;
            case 5:
                value=hwSum(position);
                break;
            case kindFour:
                value=fwValue(position);
                break;
            case kindSix:
                value=fwSum(position);
                break;
        }
		return value;
	}
	/**
	 * Kind 5: with an empty ljsMap it returns only BQS_YSHWJLW; when both maps hold the row it
	 * returns BNLJ_YSHWJLW plus BQS_YSHWJLW, e.g. 1500 + 500 = 2000, replacing the first sum
	 * rather than adding to it.
	 */
	private double hwSum(String index){
		double num=0.0;
		if(ljsMap==null||ljsMap.size()==0){
			if(bodyMap.containsKey(index)){
				num=num+toDoubleOrZero(bodyMap.get(index).getBQS_YSHWJLW());
			}
		}
		if(ljsMap.containsKey(index)&&bodyMap.containsKey(index)){
            double ljsValue, currValue;
            if (ljsMap == null || ljsMap.size() == 0) {
                ljsValue = toDoubleOrZero("0");
            } else {
                ljsValue = toDoubleOrZero(ljsMap.get(index).getBNLJ_YSHWJLW());
            }
            currValue = toDoubleOrZero(bodyMap.get(index).getBQS_YSHWJLW());
			num=ljsValue+currValue;
		}
		return num;
	}
    /**
     * Rewrites rows 12 and 13 before 17 and 19, because rowDeduct reads rows 12 and 13 and
     * rowNetTotal reads row 17.
     */
    void refreshRowsC(int position){
        updateRowL(position);
        updateRowM(position);
        refreshAmount(position);
        refreshNet( position);
    }
    /**
     * Locks the field and draws it in the tab_blue colour.
     */
    private void disableGreen(EditText editText) {
        if (editText != null) {
            editText.setTextColor(getActivity().getResources().getColor(R.color.tab_blue));
            editText.setEnabled(false);
        }
    }

    /**
     * Mirrors updateTaxCellB for row 8: the current value is kept only when isGtgr is set and
     * value is below totalLimit, otherwise "0.00" is written. Parse failures are caught and
     * nothing is written.
     */
    private void updateTaxCellC(String str, int flag) {
        try {
            String formatAmount;
            if (isGtgr && Double.parseDouble(str) < Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit)) {
                formatAmount = new StringBuilder().append(getCellValue(flag, "8")).toString();
            } else {
                formatAmount = formatAmount(0);
            }
            setBodyField(formatAmount, 8, flag);
            if (flag == kindThree) {
                updateRow(kindThree, 8);
                updateCell(5, "8");
                updateRow(5, 8);
            } else if (flag == kindFour) {
                updateRow(kindFour, 8);
                updateCell(kindSix, "8");
				updateRow(kindSix, 8);
            } else if (flag == kindFive) {
                updateRow(kindFive, 8);
            } else if (flag == kindSix) {
                updateRow(6, 8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Returns BQS_YSFW of the row, or 0.0 when bodyMap has no such HC.
	 */
	private double fwValue(String index){
		double num=0.0;
		if(bodyMap.containsKey(index)){
			num=toDoubleOrZero(bodyMap.get(index).getBQS_YSFW());
		}
		return num;
	}

    /**
     * Writes row 8 times the rate into row 16, e.g. 10000 * 0.03 = "300.00".
     */
    private void updateFwRow(int position) {
        try {
            setBodyField(formatAmount(rowFwTotal(position)), 16, position);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Locks the field and greys its text; input type stays as it was.
     */
    private void disableGrey(EditText editText) {
        if (editText != null) {
            editText.setTextColor(Color.GRAY);
            editText.setEnabled(false);
        }
    }

    /**
     * Picks the rate: 0.05 when isYhy, whatever the type; otherwise the A pair when isYqwrdybnsr
     * is "1", else the B pair, taking the hwjlw rate for type "10" and the fw rate for any other
     * type. An empty or null rate string gives 0.0, which zeroes every derived amount.
     */
    public static double getRate() {
        double amount = 0.00;
        if (isYhy) {
            if (CurrentYear_Fragment.taxpayerType.equals("10")) {
                amount = 0.05;
            } else {
                amount = 0.05;
            }
        } else if ("1".equals(isYqwrdybnsr)) {
            if (CurrentYear_Fragment.taxpayerType.equals("10")) {
                if (goodsRateA == null || goodsRateA.equals("")) {
                    amount = 0.0;
                } else {
                    amount = Double.parseDouble(goodsRateA);
                }
            } else {
                if (serviceRateA == null || serviceRateA.equals("")) {
                    amount = 0.0;
                } else {
                    amount = Double.parseDouble(serviceRateA);
                }
            }
        } else if (CurrentYear_Fragment.taxpayerType.equals("10")) {
            if (goodsRateB == null || goodsRateB.equals("")) {
                amount = 0.0;
            } else {
                amount = Double.parseDouble(goodsRateB);
            }
        } else {
            if (serviceRateB == null || serviceRateB.equals("")) {
                amount = 0.0;
            } else {
                amount = Double.parseDouble(serviceRateB);
            }
        }
        return amount;
    }

    /**
     * position is the column kind; row 8 times the rate.
     */
    private double rowFwTotal(int position) {
        return getCellValue(position, "8") * getRate();
    }

	/**
	 * Returns BQS_YSHWJLW of the row, or 0.0 when bodyMap has no such HC.
	 */
	private double hwValue(String index){
		double num=0.0;
		if(bodyMap.containsKey(index)){
			num=toDoubleOrZero(bodyMap.get(index).getBQS_YSHWJLW());
		}
		return num;
	}
	/**
	 * Writes row 7 times the rate into row 15, e.g. 10000 * 0.05 = "500.00".
	 */
	private void updateTaxRow(int position){
		try {
			setBodyField(formatAmount(rowTaxTotal(position)),15,position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Empty or null passes as 0. Text that does not parse leaves num at -1, so it is reported as
	 * invalid too, with the same message as a negative number.
	 */
	boolean isNotNegative(String value){
		double num=-1;
		boolean result=true;
		try {
			String parseValue = "0.0";
			if (value != null && !value.equals("")) {
				parseValue = value;
			}
			num = Double.parseDouble(parseValue);
		} catch (Exception ignored) {

		}
		if(num<0){
			result=false;
			showToast("您输入的数字有误！");
		}
		return result;
	}
	/**
	 * position is the column kind; row 7 times the rate.
	 */
	private double rowTaxTotal(int position) {
		return getCellValue(position, "7") * getRate();
	}

    /**
     * Recomputes overLimit: it is first set from a sum of fixed BODY entries compared with
     * totalLimit, then forced true when totalSales / 1.03 exceeds totalLimit.
     */
    private void checkLimit() {
        double sum1 = 0.0;
        double sum = 0.0;
        // The indexes are list positions, not HC keys, and need at least ten entries; with fewer
        // both sums stay 0.
        if (messageList != null && messageList.getBODY() != null && messageList.getBODY().size() > 9) {
            sum1 = parseAmount(messageList.getBODY().get(0).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(0).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(3).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(8).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(8).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(9).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(9).getBQS_YSHWJLW());
            sum = parseAmount(messageList.getBODY().get(0).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(0).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(3).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(6).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(7).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(8).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(0).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(6).getBQS_YSFW()) +
                    parseAmount(messageList.getBODY().get(7).getBQS_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(8).getBNLJ_YSHWJLW()) +
                    parseAmount(messageList.getBODY().get(9).getBQS_YSFW());
            sum += parseAmount(messageList.getBODY().get(9).getBQS_YSFW());
        }
        // Both branches compare sum1 strictly with totalLimit, so a sum equal to the limit is not
        // over it.
        overLimit = isGtgr ? sum1 > Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit) :
                sum1 > Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit);
        if (isGtgr) {
            if (sum > Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit)) {
            }
        } else {
            if (sum > Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit)) {
            }
        }
                // Example with totalLimit 300000: totalSales 309000 gives exactly 300000, not
                // over; 309001 gives about 300000.97, which sets overLimit.
                double s = Double.parseDouble((totalSales == null || totalSales.equals("")) ? "0" : totalSales);
        double v = s / 1.03;
        if (v > Double.parseDouble((totalLimit == null || totalLimit.equals("")) ? "0" : totalLimit)) {
            overLimit = true;
        }
    }

    /**
     * null or "" gives 0; any other text is parsed, so "--" or "null" throws
     * NumberFormatException, which callers in try blocks catch.
     */
    private double toDoubleOrZero(String value) {
        return Double.parseDouble(value == null || value.equals("") ? "0" : value);
    }

    /**
     * position is the column kind; kinds 3 and 4 give row 12 minus row 13 (360 - 20 = 340), kinds
     * 5 and 6 return row 17, others 0. The result is written to row 17 by refreshAmount.
     */
    private double rowDeduct(int position) {
        double result = 0.0;
        if (position == 3 || position == 4) {
            result = getCellValue(position, "12") - getCellValue(position, "13");
        } else if (position == 5 || position == 6) {
            result = getCellValue(position, "17");
        }

        return result;
    }
	/**
	 * Replaces the row holders and both maps on every call, dropping the fields refreshView
	 * attached to the old holders, so refreshView must run afterwards.
	 */
	final void initData() {
		taxRows = new ArrayList<>();
		bodyMap = new HashMap<>();
		ljsMap = new HashMap<>();
		CurrentYearRowHolder rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 1;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 2;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 3;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 4;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 5;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 6;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 7;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 8;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 9;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 10;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 11;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 12;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 13;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 14;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 15;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 16;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 17;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 18;
		taxRows.add(rowHolderA);
		rowHolderA = new CurrentYearRowHolder(this);
		rowHolderA.position = 19;
		taxRows.add(rowHolderA);
		// Entries are keyed by HC; a repeated HC keeps the last entry.
		if (messageList != null && messageList.getBODY() != null) {
			for (MessageBody item : messageList.getBODY()) {
				bodyMap.put(item.getHC(), item);
			}
		}
		if (messageList != null && messageList.getLJS() != null) {
			for (LJS item : messageList.getLJS()) {
				ljsMap.put(item.getHC(), item);
			}
		}
	}
	private void showToast(String msg){
		MessageToast.showToast(getActivity(), msg);
	}
	/**
	 * Kinds 3 and 4 give row 17 minus row 18, kinds 5 and 6 return row 19, others 0; refreshNet
	 * writes the result to row 19.
	 */
	private double rowNetTotal(int position){
		double num=0.0;
		if(position==3||position==4){
			num=getCellValue(position,"17")-getCellValue(position,"18");
		}else if(position==5||position==6){
			num=getCellValue(position,"19");
		}
		return num;
	}
    private View createTopTaxItem(String title) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_top_tax, null);
        TextView text = (TextView) view.findViewById(R.id.name);
        text.setText(title);
        return view;

    }
    /**
     * Writes (row 7 + row 8 + row 9) times the rate into row 14.
     */
    private void updateRowJ(int position){
        try {
            setBodyField(formatAmount(rowSum(position)),14,position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Example at rate 0.03: (100 + 200 + 50) * 0.03 = 10.5, written as "10.50".
	 */
	private double rowSum(int position) {
		return (getCellValue(position, "7") + getCellValue(position, "8")+ getCellValue(position, "9")) * getRate();
	}
    /**
     * Writes calcQ into row 12; errors are printed and the row is left as it was.
     */
    private void updateRowL(int position) {
        try {
            setBodyField(formatAmount(calcQ(position)), 12, position);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Writes calcR into row 13.
     */
    private void updateRowM(int position) {
        try {
            setBodyField(formatAmount(calcR(position)), 13, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes rowDeduct into row 17.
     */
    final void refreshAmount(int position) {
        try {
            setBodyField(formatAmount(rowDeduct(position)), 17, position);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Writes rowNetTotal into row 19.
     */
    final void refreshNet(int position) {
        try {
            setBodyField(formatAmount(rowNetTotal(position)), 19, position);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
	/**
	 * Picks the focus listeners for a row's two fields by position; only rows 2, 3, 5, 11, 14, 15
	 * and 16 also get a ValueTextWatcher on the hwjlw field, and rows 17 and 19 get no listener at
	 * all.
	 */
	private void onClickEditText(MessageBody messageBody, LJS ljs, CurrentYearRowHolder rowHolder) {
		if (rowHolder != null) {
			int position = rowHolder.position;
			if (position == 1) {
				rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHwjlwBlurFocusListener(this, rowHolder, messageBody));
				rowHolder.fwField.setOnFocusChangeListener(new CurrentYearFwBlurFocusListener(this, rowHolder, messageBody));
			} else if (position == 2 || position == 3 || position == 5 || position == 11 || position == 14 || position == 15 || position == 16) {
				rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHwjlwSaveFocusListener(this, rowHolder, messageBody, position));
				rowHolder.hwjlwField.addTextChangedListener(new ValueTextWatcher(this));
				rowHolder.fwField.setOnFocusChangeListener(new CurrentYearFwSaveFocusListener(this, rowHolder, messageBody, position));
			} else if (position == 4) {
				rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHwjlwCheckFocusListener(this, rowHolder, messageBody, position));
				rowHolder.fwField.setOnFocusChangeListener(new CurrentYearServiceInputFocusListener(this, rowHolder, messageBody, position));
			} else if (position == 6) {
				rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHardwareFocusListener(this, rowHolder, messageBody, position));
				rowHolder.fwField.setOnFocusChangeListener(new CurrentYearServiceFeeFocusListener(this, rowHolder, messageBody, position));
			} else if (position == 7 || position == 8 || position == 9) {
				rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHwjlwFocusListener(this, rowHolder, messageBody, position));
				rowHolder.fwField.setOnFocusChangeListener(new CurrentYearFwFocusListener(this, rowHolder, messageBody, position));
			}else if(position == 10){
                rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHwjlwValidateFocusListener(this, rowHolder, messageBody, position));
                rowHolder.fwField.setOnFocusChangeListener(new CurrentYearFwValidateFocusListener(this, rowHolder, messageBody, position));
            }else if(position==12||position==13||position==18){
                rowHolder.hwjlwField.setOnFocusChangeListener(new CurrentYearHwjlwResetFocusListener(this, rowHolder, messageBody, position));
                rowHolder.fwField.setOnFocusChangeListener(new CurrentYearFwResetFocusListener(this, rowHolder, messageBody, position));
            }
		}

	}
    /**
     * position is the column kind; writes rows 7 + 8 + 9, e.g. 100 + 200 + 50 = "350.00", into row
     * 6, the shown field as well for kinds 3 and 4 and only the model for kinds 5 and 6.
     */
    private void updateHeaderRow(int position) {
        String result = formatAmount(rowBase(position));
        CurrentYearRowHolder row = null;
        for (CurrentYearRowHolder item : taxRows) {
            if (item.position == 6) {
                row = item;
            }
        }
        if (bodyMap != null && bodyMap.containsKey("" + 6)) {
            MessageBody mb = bodyMap.get("" + 6);
            if (row != null) {
                switch (position) {
                    case 3:
                        if (!isNullView(row.hwjlwField)) {
                            row.hwjlwField.setText(result);
                            mb.setBQS_YSHWJLW(result);
                            break;
                        }
	                    break;
                    case 5:
                        if (!isNullView(row.hwjlwField)) {
                            mb.setBNLJ_YSHWJLW(result);
                        }
                        break;
	                case 4:
		                if (!isNullView(row.fwField)) {
			                row.fwField.setText(result);
			                mb.setBQS_YSFW(result);
			                break;
		                }
	                    break;
                    case kindSix:
	                    if (!isNullView(row.fwField)) {
		                    mb.setBNLJ_YSFW(result);
	                    }
	                    break;
                }
            }
        }
    }

    /**
     * position is the column kind. Kind 3: row 1 times the rate plus row 4 times 0.03, e.g. 10000
     * * 0.03 + 2000 * 0.03 = 360. Kind 4: row 1 times the rate. Kinds 5 and 6 return row 12
     * itself, which is its BQS amount plus the LJS amount. Others give 0.
     */
    private double calcQ(int position) {
        double hwF = getCellValue(position, "1");
        double hwL = getCellValue(position, "4");
        double value = getCellValue(position, "12");
        if (position == 3) {
            value = (hwF * getRate()) + (hwL * 0.03);
            return value;
        } else if (position == 5 || position == 6) {
            return value;
        } else if (position == 4) {
            value = hwF * getRate();
            return value;
        } else {
            return 0.0;
        }
    }

    /**
     * Kinds 3 and 5 give row 4 times 0.01, e.g. 2000 gives 20; all others give 0.
     */
    private double calcR(int position) {
        double hwL = getCellValue(position, "4");
        if (position == 3) {
            return hwL * 0.01;
        } else {
            if (position == 5) {
                return hwL * 0.01;
            } else {
                return 0.0;
            }
        }
    }

    /**
     * Sum of rows 7, 8 and 9 for one column kind, without the rate.
     */
    final double rowBase(int position) {
        return (getCellValue(position, "7") + getCellValue(position, "8") + getCellValue(position, "9"));
    }
    public MessageList getMessageList() {
        return messageList;
    }

    /**
     * Without a period start or end in the tree-list bean, it returns before any dialog or
     * request.
     */
    public void loadData(int position) {
        this.selectedIndex = position;
        //公共参数
        String nsrsbh = (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH();
        String skssqz = (App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getSSSQ_Z();
        if (skssqz == null || skssqz.equals("")) {
            return;
        }
        String skssqq = (App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getSSSQ_Q();
        if (skssqq == null || skssqq.equals("")) {
            return;
        }
        String sbbzldm = (App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getSBBZL_DM();
        // The key joins the taxpayer id, both period bounds with dashes removed and the form code;
        // a null id becomes the text "null" through String.valueOf.
        String key = new StringBuilder(String.valueOf(nsrsbh)).append(skssqq.replaceAll("-", "")).append(skssqz.replaceAll("-", "")).append(sbbzldm).toString();
        //个性化参数
        String ygznsrlxdm = (App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getYGZNSRLX_DM();

        String djxh = (App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getDJXH();

        String channelid = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
        String api_key = AppUtil.getMetaData(getActivity(), "api_key");
        String url = TaxServiceApi.initXgmWssb(channelid, api_key, nsrsbh, skssqz, key, ygznsrlxdm, sbbzldm, skssqq, djxh);

        // The response goes to CurrentYearMessageCallback, which holds this fragment.
        GsonGetRequest request = new GsonGetRequest<>(url, MessageList.class, new CurrentYearMessageCallback(this));
        // Offline, only a message is shown and no request is queued.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recomputes one cell from its own column kind and writes it back to the same row; a
     * non-numeric position is caught and printed.
     */
    public void updateCell(int flag, String position) {
        try {
            setBodyField(formatAmount(cellValue(flag, position)), Integer.parseInt(position), flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHandler(Handler mHandler) {
        handler = mHandler;
    }

    /**
     * Only an EditText loses focus; other focused views are left alone.
     */
    public void clearFocus() {
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null && (currentFocus instanceof EditText)) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Re-runs bindRow on the existing row views, so refreshView must already have assigned the
     * holders' fields; only HC keys "1" up to the map size are visited.
     */
    public void fillRows() {
        if (messageList != null && messageList.getBODY() != null) {
            for (int i = 0; i < bodyMap.size(); i++) {
                String index = new StringBuilder().append(i + 1).toString();
                if (bodyMap.containsKey(index)) {
                    int position = Integer.parseInt(bodyMap.get(index).getHC());
                    CurrentYearRowHolder rowHolder = taxRows.get(i);
                    bindRow(rowHolder.hwjlwField, rowHolder.fwField, bodyMap.get(index), position);
                }
            }
        }
    }

    /**
     * Copies YMKZ settings into the static fields, recomputes overLimit, then clears and rebuilds
     * both sections. It reads bodyMap, ljsMap and taxRows without null checks, so initData must
     * run first.
     */
    public void refreshView() {
        if (messageList != null && messageList.getHEAD() != null) {
            returnSeq = (messageList.getHEAD() == null) ? "" : messageList.getHEAD().getSBBXH();
            returnStatus = messageList.getHEAD() == null ? "" : messageList.getHEAD().getSBBZT();
        }
        if (messageList != null && messageList.getYMKZ() != null) {
            serviceRateA = messageList.getYMKZ().getYSFWZSL();
            goodsRateA = messageList.getYMKZ().getYSHWLWZSL();
            serviceRateB = messageList.getYMKZ().getYSFWZSL();
            goodsRateB = messageList.getYMKZ().getYSHWLWZSL();
            deductibleAmount = messageList.getYMKZ().getYDKZYFPJE();
            deductibleAmount = (deductibleAmount == null || deductibleAmount.equals("")) ? "0.0" : deductibleAmount;
            totalLimit =( messageList.getYMKZ().getJE()==null||messageList.getYMKZ().getJE().equals(""))?"0.0":messageList.getYMKZ().getJE();
            isYqwrdybnsr = messageList.getYMKZ().getISYQWRDYBNSR();
            taxpayerType = messageList.getYMKZ().getYGZNSRLX_DM();
            String isgtgr = messageList.getYMKZ().getISGTGR();
            if(isgtgr!=null){
                isGtgr = isgtgr.equals("Y") ? true : false;
            }
            String isyhy = messageList.getYMKZ().getISYHY();
            if(isyhy!=null){
                isYhy = isyhy.equals("Y")?true:false;
            }
            totalSales = messageList.getYMKZ().getQBHSSR();
        }
        // Runs before rows are bound because bindRow reads overLimit.
        checkLimit();
        titleLayout1.removeAllViews();
        titleLayout2.removeAllViews();
        headerLayout1.removeAllViews();
        headerLayout2.removeAllViews();
        if (messageList != null && messageList.getBODY() != null) {
            View view = createTopTaxItem("一.计税依据");
            titleLayout1.addView(view);
            boolean visible = false;
            // Keys are tried as "1" up to the map size, so a map holding HC 1, 2 and 5 (size 3)
            // shows only rows 1 and 2.
            for (int i = 0; i < bodyMap.size(); i++) {
                View itemView = null;
                String index = new StringBuilder().append(i + 1).toString();
                if (bodyMap.containsKey(index)) {
                    int position = Integer.parseInt(bodyMap.get(index).getHC());
                    itemView = createItemView((String) TaxDictionaries.getInvoiceLabelsAlt().get(bodyMap.get(index).getHC()), (String) TaxDictionaries.getInvoiceFormulasAlt().get(bodyMap.get(index).getHC()));
                    // HC 1 to 11 go to the first section; any higher row fills the second section
                    // and makes its title and image visible.
                    if (position <= 11) {
                        headerLayout1.addView(itemView);
                    } else {
                        headerLayout2.addView(itemView);
                        visible = true;
                    }
                    CurrentYearRowHolder rowHolder = taxRows.get(i);
                    rowHolder.hwjlwField=(EditText)itemView.findViewById(R.id.tv_goods_services);
                    // Enabled fields get TYPE_CLASS_PHONE from enableEditable, replacing this.
                    rowHolder.hwjlwField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    rowHolder.fwField=(EditText)itemView.findViewById(R.id.taxable_services);
                    rowHolder.fwField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    bindRow(rowHolder.hwjlwField, rowHolder.fwField, bodyMap.get(index), position);
                    MessageBody mb = bodyMap.get(index);
                    // An empty ljsMap gives null; a missing key also gives null from the map.
                    LJS ljs = ljsMap.size() == 0 ? null : ljsMap.get(index);
                    onClickEditText(mb, ljs, rowHolder);
                }
            }
            if (visible) {
                view = createTopTaxItem("二.税款计算");
                titleLayout2.addView(view);
                taxImage.setVisibility(View.VISIBLE);
                
            } else {
                taxImage.setVisibility(View.GONE);
            }
            // Checking the radio button fires the group's change listener when the selection
            // changes.
            radioGroup.check(R.id.current_amount);
            parentLayout.setOnTouchListener(new CurrentYearTouchListener(this));
            String q = messageList.getSSSQ_Q() == null ? "" : messageList.getSSSQ_Q();
            String z = messageList.getSSSQ_Z() == null ? "" : messageList.getSSSQ_Z();
            timeText.setText(q + getResources().getString(R.string.yst_to) + z);
        }


    }

    /**
     * Moving focus to the parent layout takes it off the current field, which fires that field's
     * focus-change listener.
     */
    public void requestParentFocus() {
        if (parentLayout != null) {
            parentLayout.setFocusable(true);
            parentLayout.setFocusableInTouchMode(true);
            parentLayout.requestFocus();
        }
    }
    /**
     * Inflates the form and starts the first load through initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_tax2, container, false);
        initViews(view);
        return view;
    }
}
