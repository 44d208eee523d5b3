/*
 * Holds app-wide static values: final base-address strings, non-final string keys, a phone-number
 * pattern, and four static slots that each keep one UI object reference shared by every class that
 * reads them. Nothing here assigns the slots, so they stay null until some code sets them.
 */
package io.dcloud.haichuang.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    public static final String PHONE = "10000000000";
    public static final String BASEURL = "http://student.api.school.example/";//接口的地址主域名

    public static final String Upload = "http://dept.api.school.example/";//接口的地址主域名
    public static final String H5Load = "http://top.school.example/?";
    public static final String HTTP = "https://";

    public static final String HTTPS = "https://file.api.files.example/";//接口的地址主域名

    public static final String YIBAOPAY = "https://openapi.yeepay.com/yop-center/rest/v1.0/sys/";//接口的地址主域名

    public static final String XIEYI = "http://crm.schoolnet.example/agreementH5/";
    public static String AGREE = "agree";//传递对象的值
    /**
     * Static and non-final, so one reference is shared by every reader and the last assignment
     * wins; it reads null until assigned.
     */
    public static AppCompatActivity Activity;
    public static FragmentTabHost TAB_HOST;
    public static ViewPager ORDERPAGER;
    public static TabLayout PAGER;

    /**
     * Non-final, unlike the address fields above; each starts as the literal shown, but it can be
     * reassigned at runtime, and that changes it for every reader.
     */
    public static String STUSELECT="stuSelectId";
    public static String STUSELECTPRO="stuProId";
    public static String SHOWdirect="SHOWdirect";
    public static String SUBJECT = "subjectId";
    public static String PROSELECTNAME = "proSelectName";
    public static String PROJECTLIST = "projectlist";
    public static String DOWNYEAR = "year";

    public static String trial = "trial";
    public static String downloadingSelectId = "downloadingSelectId";
    public static String downloadingProName = "downloadingName";
    public static String downloadingProId = "downloadingProId";
    /**
     * Primitive int, so it reads 0 until assigned.
     */
    public static int DOWNLOADING;

    public static String hostError = "Unable to resolve host \"student.api.school.exampleloginnew\": No address associated with hostname";
    public static String AGREEINDEX = "agreeindex";
    public static String trialPid = "trialPid";
    public static String stu = "stu";
    public static String UPDATEANDROID = "updateAndroid";
    /**
     * 手机号规则 *
     */
    public static final String regExp = "^(1)\\d{10}$";
}
