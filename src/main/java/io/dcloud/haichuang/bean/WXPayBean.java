/*
 * Holds an int error code, a message, an int code and a DataBean of ten strings as plain mutable
 * state. Each accessor only stores or returns a value, so unset ints read 0 and unset references
 * read null.
 */
package io.dcloud.haichuang.bean;

public class WXPayBean {

    /**
     * err and msg are public while code and data are private, so the first two can be changed
     * directly as well as through their setters.
     */
    public int err;
    public String msg;
    /**
     * A separate int from err; nothing here relates the two or gives one precedence over the
     * other.
     */
    private int code;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All ten values, TimeStamp included, are Strings. None is parsed, checked or derived from
         * another here, so the reader must convert any number held in one.
         */
        private String AppId;
        private String MchId;
        private String NonceStr;
        private String PrepayId;
        private String TradeType;
        private String ReturnCode;
        private String ReturnMsg;
        /**
         * Sign and PaySign are independent fields; setting one leaves the other unchanged.
         */
        private String Sign;
        private String PaySign;
        private String TimeStamp;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getMchId() {
            return MchId;
        }

        public void setMchId(String MchId) {
            this.MchId = MchId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String NonceStr) {
            this.NonceStr = NonceStr;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String PrepayId) {
            this.PrepayId = PrepayId;
        }

        public String getTradeType() {
            return TradeType;
        }

        public void setTradeType(String TradeType) {
            this.TradeType = TradeType;
        }

        public String getReturnCode() {
            return ReturnCode;
        }

        public void setReturnCode(String ReturnCode) {
            this.ReturnCode = ReturnCode;
        }

        public String getReturnMsg() {
            return ReturnMsg;
        }

        public void setReturnMsg(String ReturnMsg) {
            this.ReturnMsg = ReturnMsg;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getPaySign() {
            return PaySign;
        }

        public void setPaySign(String PaySign) {
            this.PaySign = PaySign;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String TimeStamp) {
            this.TimeStamp = TimeStamp;
        }
    }
}
