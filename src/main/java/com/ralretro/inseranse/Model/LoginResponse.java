/*
 * Receives the login reply: status fields, a nested Data1 user record, and values such as
 * max_click, applicationgmail and gcm_id. Gson sets each field directly by reflection, matching
 * field names to JSON keys, so the setters serve only code that builds one by hand. Unknown keys
 * are ignored and missing ones leave fields null.
 */
package com.ralretro.inseranse.Model;

public class LoginResponse {
    private String code;
    private String flag;
    private Data1 data;
    private String applicationgmail;
    /**
     * Kept as text here, while UserBalance holds the same key as an int, so comparing the two
     * needs this one parsed first.
     */
    private String max_click;
    private String message;

    /**
     * Boxed Boolean: it is null when the key is missing, and unboxing it in a condition would then
     * throw NullPointerException.
     */
    private Boolean block_status;

    public Boolean getBlock_status() {
        return block_status;
    }

    public void setBlock_status(Boolean block_status) {
        this.block_status = block_status;
    }

    private String gcm_id;

    public void setApplicationgmail(String applicationgmail) {
        this.applicationgmail = applicationgmail;
    }

    public void setMax_click(String max_click) {
        this.max_click = max_click;
    }

    public String getApplicationgmail() {
        return applicationgmail;
    }

    public String getMax_click() {
        return max_click;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Data1 getData() {
        return data;
    }

    public void setData(Data1 data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so it can be created without a LoginResponse instance; RegisterResponse reuses this
     * class for its own data field.
     */
    public static class Data1 {
        private String unique_id;
        private String user_name;
        private String mobile_no;
        private String mob_imei;
        private String verify_status;
        private String status;
        private String language;

        public String getRefrell_code() {
            return refrell_code;
        }

        /**
         * The JSON key must be spelled refrell_code exactly for Gson to fill this field.
         */
        private String refrell_code;
        public String getUnique_id() {
            return unique_id;
        }
        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }
        public String getUser_name() {
            return user_name;
        }
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
        public String getMobile_no() {
            return mobile_no;
        }
        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }
        public String getMob_imei() {
            return mob_imei;
        }
        public void setMob_imei(String mob_imei) {
            this.mob_imei = mob_imei;
        }
        public String getVerify_status() {
            return verify_status;
        }
        public void setVerify_status(String verify_status) {
            this.verify_status = verify_status;
        }
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public String getLanguage() {
            return language;
        }
        public void setLanguage(String language) {
            this.language = language;
        }
        public void setRefrell_code(String refrell_code) {
            this.refrell_code = refrell_code;
        }

    }

    public String getGcm_id() {
        return gcm_id;
    }

    public void setGcm_id(String gcm_id) {
        this.gcm_id = gcm_id;
    }
}
