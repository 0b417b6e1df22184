package ua.renlalix.merchant.utils;

import ua.renlalix.merchant.app.resources.FormTranslation;

/**
 * Maps API error codes to translated user messages.
 */
public class Error {
    /**
     * err must not be null, since err.equals would throw NullPointerException. Matching is exact
     * and case-sensitive.
     */
    public static String getError(String err){
        LogWriter.write("Get API error:"+err, 3);
        if(err.equals("err_otp_session_expired")) return new FormTranslation().getString("The session has expired. For further work, restart the application.");
        if(err.equals("err_full_registation_not_avalible_yet")) return new FormTranslation().getString("Full registation not avalible yet");
        if(err.equals("err_invalid_phone")) return new FormTranslation().getString("Invalid phone");
        if(err.equals("err_already_registered")) return new FormTranslation().getString("You are already registered.");
        if(err.equals("err_user_not_registered")) return new FormTranslation().getString("You are not registered.");
        if(err.equals("err_null_user_info_data")) return new FormTranslation().getString("The session has expired. For further work, restart the application.");
        if(err.equals("err_incorrect_otp")) return new FormTranslation().getString("Incorrect OTP");
        if(err.equals("err_processing_answer")) return new FormTranslation().getString("Payment rejected");
        if(err.equals("err_invalid_password")) return new FormTranslation().getString("Wrong password");
        if(err.equals("err_max_transaction_amount_exceed")) return new FormTranslation().getString("Exceeded maximum amount of the transaction.");
        if(err.equals("err_max_success_transaction_count_exceed")) return new FormTranslation().getString("Exceeded the limit of successful transactions.");
        if(err.equals("err_max_failure_transaction_count_exceed")) return new FormTranslation().getString("Exceeded the limit of failure transactions.");
        if(err.equals("err_daily_limit_exceed")) return new FormTranslation().getString("Daily transactions limit exceed.");
        if(err.equals("err_card_daily_pays_limit_exceed")) return new FormTranslation().getString("Daily card transactions limit exceed.");
        if(err.equals("err_monthly_limit_exceed")) return new FormTranslation().getString("Monthly transactions limit exceed.");
        if(err.equals("err_invalid_amount")) return new FormTranslation().getString("Invalid amount.");
        if(err.equals("err_incorrect_param_phone")) return new FormTranslation().getString("Incorrect phone.");
        if(err.equals("err_incorrect_amount")) return new FormTranslation().getString("Incorrect amount.");
        if(err.equals("err_incorrect_json")) return new FormTranslation().getString("Incorrect JSON data.");
        if(err.equals("err_incorrect_code")) return new FormTranslation().getString("Incorrect activation code.");
        if(err.equals("err_otp_send")) return new FormTranslation().getString("Can't send OTP.");
        if(err.equals("err_imei_already_registered")) return new FormTranslation().getString("This PC is already registered by another merchand.");
        if(err.equals("err_incorrect_param_otp")) return new FormTranslation().getString("Incorrect OTP");
        // Any code not listed above gets this generic message.
        return new FormTranslation().getString("Error, try later");
    }
}
