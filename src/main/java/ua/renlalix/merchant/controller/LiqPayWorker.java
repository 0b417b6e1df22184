/*
 * Runs one named operation against ApiConnector on a SwingWorker background thread, then updates
 * the Swing interface on the event thread. The constructor stores the application object, the
 * operation name, the calling panel and either a string array of arguments or a User.
 * doInBackground picks a branch by name, calls ApiConnector and leaves results in instance fields.
 * done reads those fields to show a dialog or place a new panel on a tab. Failures set isError and
 * errMess instead of being thrown. Connectivity is checked before and after the request, and a
 * lost connection ends on the instruction panel.
 */
package ua.renlalix.merchant.controller;

import java.awt.Color;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import ua.renlalix.merchant.UI.UIBuilder;
import ua.renlalix.merchant.api.ApiConnector;
import ua.renlalix.merchant.api.ApiException;
import ua.renlalix.merchant.app.DialogFactory;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.model.TransactionList;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.panels.AnotherUUIDLoginPanel;
import ua.renlalix.merchant.panels.AutoPaymentPanel;
import ua.renlalix.merchant.panels.InstructionPanel;
import ua.renlalix.merchant.panels.LoginNoRegisterPanel;
import ua.renlalix.merchant.panels.LoginRegisterPanel;
import ua.renlalix.merchant.panels.ManualPaymentPanel;
import ua.renlalix.merchant.panels.OTPPanel;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.RegistrationFullPanel;
import ua.renlalix.merchant.panels.RegistrationLitePanel;
import ua.renlalix.merchant.panels.ResultPanel;
import ua.renlalix.merchant.panels.SettingsPanel;
import ua.renlalix.merchant.panels.TransactionsPanel;
import ua.renlalix.merchant.panels.WorkWayChoosePanel;
import ua.renlalix.merchant.utils.LogWriter;
import ua.renlalix.merchant.utils.PCUtil;
import ua.renlalix.merchant.utils.SharedWork;
import ua.renlalix.merchant.utils.Validator;

/**
 * Класс выполняет работу в отдельном потоке
 */
public class LiqPayWorker extends SwingWorker {

    /**
     * Application object shared with the rest of the program; besides calling its UI methods, the
     * worker writes its public fields apiAlert, currencies and user, and reads apiVersion,
     * mainFrame, activePanel and tabbedPanel.
     */
    private IPayApp act;
    /**
     * Panel that started the operation; it is handed to every panel created in done, and the
     * payment branches read the amount, currency and phone fields from it.
     */
    private Panel parent;
    /**
     * Set by the registration branches from registerLiteNewUser or registerFullNewUser; done uses
     * it to choose between the payment tab and the login tab.
     */
    private boolean isRegister;
    /**
     * Set whenever an operation fails; done then shows errMess in a dialog and skips the whole
     * success branch.
     */
    private boolean isError;
    /**
     * True when getOTP reports that a one-time password was requested; only then does done open
     * the OTP panel.
     */
    private boolean isGetOTP;
    /**
     * First element of the array returned by loginRegUser; done saves "yes" or "no" as the active
     * status from it.
     */
    private boolean isActivated;
    /**
     * Filled by "login_reg" from loginRegUser and by "payment" from pay; for a payment, true opens
     * the OTP panel and false starts a confirmation worker with no OTP step.
     */
    private boolean needOTP;
    private boolean online; // whether doInBackground found the server reachable
    /**
     * Shared success flag for activation, registration activation, sign_send, reader_order,
     * edit_profile_next and edit_user_confirm_otp; it starts false, so a skipped or failed call
     * reads as unsuccessful in done.
     */
    private boolean rez = false;
    /**
     * Holds the ApiException message, or the generic "Error, try later" from the outer catch; done
     * passes it through FormTranslation, so it acts as a translation key.
     */
    private String errMess;
    /**
     * Static, so one value is seen by every worker; it is set from outside through setErrorCode
     * and read only when a payment confirmation fails.
     */
    private static String errCode;
    /**
     * Chooses the branch in both doInBackground and done; names with no branch in doInBackground,
     * such as "read" and "read_next", do no API work and only act in done.
     */
    private String oper;   // операция
    /**
     * Positional arguments for the chosen operation: index 0 is the login or device identifier in
     * several branches, and the registration branches also read the activation code at index 7
     * (lite) or 9 (full).
     */
    private String[] param;  // дополнительные данные для передачи
    /**
     * For "preload" this is the "ipay_status" entry of the registration check; for
     * "login_another_imei" it is the value from checkAnotherImeiUser, which done saves as the
     * active status.
     */
    private String userStatus; // статус пользователя
    /**
     * Result of getTransactionsList, passed unchanged to TransactionsPanel under the key
     * "EXT_TRANSACTIONS".
     */
    private TransactionList transList;
    /**
     * Identifier returned by payConfirm or payConfirmNoOTP, shown on the result panel as
     * "EXT_TRANSACTION_ID".
     */
    private String transaction_id;
    /**
     * done reads index 0 as the setiPayStatus value and index 1 as the setP24Status value.
     */
    private String[] userStatuses; // массив статусов iPay и P24
    /**
     * Supplied by the User constructor for "edit_profile_next", or loaded by getUserInfo in
     * "login_reg" and "update_user_info", which also copy it to the application object.
     */
    private User user; // класс клиента со всеми данными

    /**
     * Used for operations that need no arguments, such as "preload" and "update_user_info"; param
     * stays null, so an operation that indexes it must not be started this way.
     */
    public LiqPayWorker(IPayApp act, String oper, Panel parent) {
        this.act = act;
        this.oper = oper;
        this.parent = parent;
    }

    /**
     * Used by operations whose arguments are positional strings; the array is kept by reference
     * and read later on the background thread.
     */
    public LiqPayWorker(IPayApp act, String oper, Panel parent, String[] param) {
        this.act = act;
        this.oper = oper;
        this.param = param;
        this.parent = parent;

    }

    /**
     * Used by "edit_profile_next", which sends the given User to editUserInfo; param stays null
     * here.
     */
    public LiqPayWorker(IPayApp act, String oper, User user, Panel parent) {
        this.act = act;
        this.oper = oper;
        this.user = user;
        this.parent = parent;
    }
    /**
     * Writes the static code that every worker's done reads, so it must be set before a failed
     * payment confirmation reaches done to affect where the user is sent.
     */
    public static void setErrorCode(String errorCode) {
        errCode = errorCode;
    }

    /**
     * Runs on the event thread at the start of doInBackground. "preload" only logs the device
     * identifier, and other operations open the progress window. When offline, the progress
     * window is closed and the internet error dialog is shown over the active panel.
     */
    protected void onPreExecute() {
        // "preload" runs at startup, so no progress window is opened for it, and done likewise
        // skips its final hideProgress for this operation.
        if (oper.equals("preload")) { // если идет закачка страницы при загрузке
            LogWriter.write(act.getUuid());
        } else {  // если идет закачка по клику на определенную вкладку
            act.showProgress(new FormTranslation(act).getString("Please wait..."));  // вывод прогресса с надписью
        }
        // This check is separate from the one doInBackground stores in online, so the dialog can
        // be shown while the request still runs if the connection returns in between.
        if (!PCUtil.isOnline(act)) {    // если не в онлайне - то показать ошибку
            act.hideProgress();
            DialogFactory.getInternetErrDialog(act, act.getActivePanel());
        }
    }

    /**
     * Each branch calls one ApiConnector method. An ApiException marks the error at once with the
     * server's message. Any other exception is logged, followed by a 100 ms pause and exactly one
     * retry; if the retry also throws, the outer catch records the generic message. Nothing is
     * returned: results stay in fields for done.
     */
    @Override
    protected Object doInBackground() throws Exception {
        // SwingWorker has no pre-execute hook of its own, so onPreExecute is handed to the event
        // thread here, before any request, and the worker waits for it. If it finds the machine
        // offline, the check below skips all API work and done() shows the setup instructions.
        SwingUtilities.invokeAndWait(this::onPreExecute);
        // Stored so done knows whether the API work ran at all; done checks connectivity again and
        // needs both to be true.
        online = PCUtil.isOnline(act);
        if (online) {   // если в онлайне, то попробовать получить данные из API
            // Catches whatever the single retries throw, plus failures outside the inner blocks
            // such as getUserInfo after login, and turns them into the generic error.
            try {
                if (oper.equals("preload")) {
                    try {
                        // The registration check returns a Hashtable; its "ipay_status", "alert"
                        // and "currencies" entries are copied out, and setAppVersion then fills
                        // the application version and alert that done compares.
                        Hashtable userInfo = ApiConnector.isRegister(act.getUuid()); // проверка авторизован ли клиент
                        userStatus = (String)userInfo.get("ipay_status");
                        act.apiAlert = (String)userInfo.get("alert");
                        act.currencies = (String[])userInfo.get("currencies");
                        ApiConnector.setAppVersion();
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        Hashtable userInfo = ApiConnector.isRegister(act.getUuid()); // проверка авторизован ли клиент
                        userStatus = (String)userInfo.get("ipay_status");
                        act.apiAlert = (String)userInfo.get("alert");
                        act.currencies = (String[])userInfo.get("currencies");
                        ApiConnector.setAppVersion();
                    }
                } else if (oper.equals("get_otp")) {
                    try {
                        // getOTP takes the whole argument array; done later reads param[0] as the
                        // login shown on the OTP panel.
                        isGetOTP = ApiConnector.getOTP(param); // запрашиваем OTP
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        isGetOTP = ApiConnector.getOTP(param); // запрашиваем OTP
                    }
                } else if (oper.equals("login_noreg")) {
                    try {
                        // The returned array carries two statuses that done uses to decide the
                        // next login panel.
                        userStatuses = ApiConnector.checkOTP(param); // проверяем пароль и получаем статусы клиента
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        userStatuses = ApiConnector.checkOTP(param); // проверяем пароль и получаем статусы клиента
                    }
                } else if (oper.equals("login_reg")) {
                    try {
                        // This local array shadows the field rez: element 0 is the activated flag
                        // and element 1 the OTP requirement.
                        boolean[] rez = ApiConnector.loginRegUser(param); // проверяем пароль
                        isActivated = rez[0];  // запоминаем активирован ли
                        needOTP = rez[1];
                        // The OTP requirement is saved through SharedWork as well as kept in the
                        // field, so other code can read it after this worker ends.
                        SharedWork.setNeedOTP(act, needOTP);
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        boolean[] rez = ApiConnector.loginRegUser(param); // проверяем пароль
                        isActivated = rez[0];  // запоминаем активирован ли
                        needOTP = rez[1];
                        SharedWork.setNeedOTP(act, needOTP);
                    }
                    // Runs outside the inner try, and only once the login call succeeded. If it
                    // fails, the outer catch sets errMess to the generic message.
                    if (!isError) {
                        user = ApiConnector.getUserInfo(param[0]); // загружаем данные клиента
                        act.user=user;
                    }
                } else if (oper.equals("registration_lite_next")) {
                    try {
                        // Success here is what allows the activation attempt below.
                        isRegister = ApiConnector.registerLiteNewUser(param); // Если регистрация прошла успешно - попробовать активировать
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        isRegister = ApiConnector.registerLiteNewUser(param); // Если регистрация прошла успешно - попробовать активировать
                    }

                    // Index 7 holds the activation code and index 0 the device identifier. An
                    // empty code only marks the account as not activated. Otherwise activation is
                    // tried once the registration succeeded.
                    String activateCode = param[7];
                    String imei = param[0];
                    // Example: with an empty code, "no_actived" is saved and rez stays false, so
                    // done saves active status "no"; if registration itself failed, no activation
                    // is tried and done returns to the login-without-registration panel.
                    if (activateCode.equals("")) {
                        SharedWork.setActiveStatus(act, "no_actived");
                    } else if (isRegister) {
                        try {
                            // The two-element array matches the argument shape the "activation"
                            // operation passes to activateUser directly.
                            rez = ApiConnector.activateUser(new String[]{imei,activateCode});
                        } catch (ApiException ex) {
                            isError=true;
                            errMess = ex.getMessage();
                        } catch (Exception ex) {
                            LogWriter.write(ex.getMessage(), 3);
                            Thread.sleep(100);
                            rez = ApiConnector.activateUser(new String[]{imei,activateCode});
                        }
                    }
                } else if (oper.equals("registration_full_next")) {
                    try {
                        isRegister = ApiConnector.registerFullNewUser(param); // Если регистрация прошла успешно - попробовать активировать
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        isRegister = ApiConnector.registerFullNewUser(param); // Если регистрация прошла успешно - попробовать активировать
                    }

                    // The full form places the activation code at index 9 instead of 7; the rest
                    // matches the lite branch.
                    String activateCode = param[9];
                    String imei = param[0];
                    if (activateCode.equals("")) {
                        SharedWork.setActiveStatus(act, "no_actived");
                    } else if (isRegister) {
                        try {
                            rez = ApiConnector.activateUser(new String[]{imei,activateCode});
                        } catch (ApiException ex) {
                            isError=true;
                            errMess = ex.getMessage();
                        } catch (Exception ex) {
                            LogWriter.write(ex.getMessage(), 3);
                            Thread.sleep(100);
                            rez = ApiConnector.activateUser(new String[]{imei,activateCode});
                        }
                    }
                } else if (oper.equals("activation")) {
                    try {
                        // Success makes done save the activated statuses and rebuild the tabs.
                        rez = ApiConnector.activateUser(param); // активация пользователя
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        rez = ApiConnector.activateUser(param); // активация пользователя
                    }
                } else if (oper.equals("login_another_imei")) {
                    try {
                        // The returned status is passed on to done, which saves it as the active
                        // status.
                        userStatus = ApiConnector.checkAnotherImeiUser(param); // проверка пользователя с другого устройства
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        userStatus = ApiConnector.checkAnotherImeiUser(param); // проверка пользователя с другого устройства
                    }
                } else if (oper.equals("payment")) {
                    try {
                        // pay prepares the transaction and reports whether a one-time password
                        // must be entered before confirmation.
                        needOTP = ApiConnector.pay(param); // Подготовка транзакции на оплату
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        needOTP = ApiConnector.pay(param); // Подготовка транзакции на оплату
                    }
                } else if (oper.equals("payment_confirm")) {
                    try {
                        // Unlike the other branches, this call is never retried: any failure, API
                        // or not, is recorded at once so done reports it.
                        transaction_id = ApiConnector.payConfirm(param); // Проведение транзакции
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        // Marking the error here keeps the exception away from the outer catch, so
                        // errMess holds the real message instead of the generic one.
                        isError = true;
                        errMess = ex.getMessage();
                    }
                } else if (oper.equals("payment_confirm_no_otp")) {
                    try {
                        // Started from done of a "payment" worker with only the device identifier
                        // as argument.
                        transaction_id = ApiConnector.payConfirmNoOTP(param); // Проведение транзакции
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        transaction_id = ApiConnector.payConfirmNoOTP(param); // Проведение транзакции
                    }
                } else if (oper.equals("sign_send")) {
                    try {
                        // rez true makes done show the sent-to-email confirmation.
                        rez = ApiConnector.sendPaymentSign(param); // отправка подписи платежа
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        rez = ApiConnector.sendPaymentSign(param); // отправка подписи платежа
                    }
                } else if (oper.equals("reader_order")) {
                    try {
                        // rez true makes done show the order confirmation; false shows nothing.
                        rez = ApiConnector.orderReader(param); // Заказ устройства
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        rez = ApiConnector.orderReader(param); // Заказ устройства
                    }
                } else if (oper.equals("transactions")) {
                    try {
                        // The list is handed to the transactions panel even when it holds no
                        // entries.
                        transList = ApiConnector.getTransactionsList(param); // получаем список транзакций
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        transList = ApiConnector.getTransactionsList(param); // получаем список транзакций
                    }
                } else if (oper.equals("edit_profile_next")) {
                    try {
                        // Sends the User given to the constructor; success makes done open an OTP
                        // panel for confirming the change.
                        rez = ApiConnector.editUserInfo(user); // заносим в базу отредактированный данные клиента, а также запрашиваем OTP для подтверждения
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        rez = ApiConnector.editUserInfo(user); // заносим в базу отредактированный данные клиента, а также запрашиваем OTP для подтверждения
                    }
                } else if (oper.equals("edit_user_confirm_otp")) {
                    try {
                        // Confirms the profile change with the code the user entered; success
                        // shows the edit-profile dialog.
                        rez = ApiConnector.editUserInfoConfirm(param); // подтверждаем операцию изменения данных клиента
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        rez = ApiConnector.editUserInfoConfirm(param); // подтверждаем операцию изменения данных клиента
                    }
                } else if (oper.equals("update_user_info")) {
                    try {
                        // Loads by the device identifier rather than by login, and stores the
                        // result on the application object too.
                        user = ApiConnector.getUserInfo(act.getUuid()); // загружаем данные клиента
                        act.user=user;
                    } catch (ApiException ex) {
                        isError=true;
                        errMess = ex.getMessage();
                    } catch (Exception ex) {
                        LogWriter.write(ex.getMessage(), 3);
                        Thread.sleep(100);
                        user = ApiConnector.getUserInfo(act.getUuid()); // загружаем данные клиента
                        act.user=user;
                    }
                }
            } catch (Exception ex) {
                LogWriter.write("System error: " + ex.getMessage(), 3);
                isError = true;
                errMess = "Error, try later";
            }
        }
        // The result is carried only by the instance fields, never by this return value.
        return null;
    }

    /**
     * Runs on the event thread after doInBackground ends, so all UI changes for the operation
     * happen here in one place.
     */
    @Override
    protected void done() {
        super.done();

        // Connectivity is checked again here. If the connection dropped while the request ran, the
        // instruction panel is shown even when the background work succeeded; so it is when the
        // work was skipped offline.
        if (online && PCUtil.isOnline(act)) {
            // An error stops all success handling; the progress window is closed before the modal
            // dialog so it does not stay over it.
            if (isError) {
                LogWriter.write(errMess, 3);
                act.hideProgress();      // убираем окно прогресса
                Object[] options = {"OK"};
                // errMess is translated as a key, so a server message with no translation is shown
                // as it came.
                JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString(errMess),
                        new FormTranslation(act).getString("Error"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, options, options[0]);
                // After a failed payment confirmation the user goes back to the payment-mode
                // choice, except when errCode is "err_incorrect_otp", in which case the current
                // panel stays.
                if (oper.equals("payment_confirm") || oper.equals("payment_confirm_no_otp")) {
                    if (!"err_incorrect_otp".equals(errCode)) {
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку Оплата
                    }
                }
            } else {
                if (oper.equals("preload")) {
                    // Example text: the translated label, a colon, then the application version
                    // and the ApiConnector version separated by "/".
                    act.tabbedPanel.jVersionLabel.setText(new FormTranslation(act).getString("Application version")+":"+IPayApp.appVersion+"/"+ApiConnector.getVersion()); // устанавливаем версию приложения
                    // Two checks follow. First the server version is compared with the API version
                    // this program expects, using the alert flag from the preload response. Then
                    // the application version is compared with this program's own, using
                    // ApiConnector's alert flag. "yes" shows an error and disposes the main frame,
                    // "no" only warns, and any other value just marks the label red with a tooltip.
                    if (!act.apiVersion.equals(ApiConnector.getVersion())) {
                        act.tabbedPanel.jVersionLabel.setToolTipText(new FormTranslation(act).getString("The application requires an update"));
                        act.tabbedPanel.jVersionLabel.setForeground(Color.red);
                        Object[] options = {"OK"};
                        // With alert "no" the user is only warned and work continues.
                        if (act.apiAlert.equals("no")) {
                            act.hideProgress();
                            JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Version of the application is out of date. Recommend to download the new version from http://pos.liqpay.com."),
                                    new FormTranslation(act).getString("Warning"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                    null, options, options[0]);
                        } else if (act.apiAlert.equals("yes")){
                            act.hideProgress();
                            JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Version of the application is out of date. Download the new version from http://pos.liqpay.com for further work."),
                                    new FormTranslation(act).getString("Error"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, options, options[0]);
                            // With alert "yes" the main window is disposed after the error dialog,
                            // ending work with this version.
                            act.mainFrame.dispose();
                        }
                    }

                    // Same handling as the check above, but driven by the application version and
                    // alert that setAppVersion loaded in the background.
                    if (!IPayApp.appVersion.equals(ApiConnector.getAppVersion())) {
                        act.tabbedPanel.jVersionLabel.setToolTipText(new FormTranslation(act).getString("The application requires an update"));
                        act.tabbedPanel.jVersionLabel.setForeground(Color.red);
                        Object[] options = {"OK"};
                        if (ApiConnector.getAppAlert().equals("no")) {
                            act.hideProgress();
                            JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Version of the application is out of date. Recommend to download the new version from http://pos.liqpay.com."),
                                    new FormTranslation(act).getString("Warning"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                    null, options, options[0]);
                        } else if (ApiConnector.getAppAlert().equals("yes")){
                            act.hideProgress();
                            JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Version of the application is out of date. Download the new version from http://pos.liqpay.com for further work."),
                                    new FormTranslation(act).getString("Error"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                    null, options, options[0]);
                            act.mainFrame.dispose();
                        }
                    }

                    // userStatus is tested for null only here; "old" stores both statuses as "old"
                    // and opens the login panel for registered users.
                    if (userStatus!= null && userStatus.equals("old")) { // Если пользователь был авторизован в iPay - переходим на страницу с запросом пароля
                        SharedWork.setiPayStatus(act, "old");
                        SharedWork.setP24Status(act, "old");
                        act.setVisiblePanel(new LoginRegisterPanel(act,parent), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                        // The first-enter flag "0" selects the information tab once and then
                        // stores "1", so later launches open on the login tab.
                        if (SharedWork.getFirstEnter(act).equals("0")) {
                            act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jInfoPanel);
                            SharedWork.setFirstEnter(act, "1");
                        }
                    } else if (userStatus.equals("new")) { // если пользователь новый - переходим на страницу входа без регистрации
                       SharedWork.setiPayStatus(act, "new");
                        act.setVisiblePanel(new LoginNoRegisterPanel(act,parent), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                        if (SharedWork.getFirstEnter(act).equals("0")) {
                            act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jInfoPanel);
                            SharedWork.setFirstEnter(act, "1");
                        }
                    }
                } else if (oper.equals("get_otp")) {
                    // When no OTP was requested and no error was raised, nothing changes and the
                    // progress window is closed at the end of done.
                    if (isGetOTP) {
                        // OTPPanel reads its settings from these keys; "login_otp" and the menu
                        // flag choose its login behaviour, and the login comes from param[0].
                        Hashtable params = new Hashtable();
                        params.put("EXT_LOGIN",param[0]);
                        params.put("EXT_FORM_TYPE", "login_otp");
                        params.put("EXT_NEED_MENU", "true");
                        act.setVisiblePanel(new OTPPanel(act,parent,params), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                    }
                } else if (oper.equals("login_noreg")) {
                    // Statuses are read by position: index 0 for setiPayStatus and index 1 for
                    // setP24Status.
                    String ipay_status = userStatuses[0];
                    String p24_status = userStatuses[1];

                    // Status "new" stops the login: after the message, saved user states are
                    // cleared and the currently active panel is put back on the login tab.
                    if (p24_status.equals("new")) {  // если не пользователь ПБ , то вывести сообщение
                        SharedWork.setP24Status(act, "new");
                        act.hideProgress();      // убираем окно прогресса
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("This version of the application is only available to customers Privatbank. Stay tuned."),
                                new FormTranslation(act).getString("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, options, options[0]);
                        // очищаем статусы пользователя
                        SharedWork.clearUserStates(act);
                        act.setVisiblePanel(act.activePanel, act.tabbedPanel.jLoginPanel); // оставляем текущую панель на вкладке авторизации
                    } else if (p24_status.equals("old")) { // если пользователь ПБ - продолжить авторизацию

                        SharedWork.setP24Status(act, p24_status);
                        SharedWork.setiPayStatus(act, ipay_status);
                        act.setVisiblePanel(new AnotherUUIDLoginPanel(act, parent), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                    } else if (p24_status.equals("ekb")) { // если пользователь ЕКБ

                        SharedWork.setP24Status(act, p24_status);
                        SharedWork.setiPayStatus(act, ipay_status);
                        act.setVisiblePanel(new RegistrationFullPanel(act, parent), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                    }
                } else if (oper.equals("login_reg")) {
                    // Both outcomes save the P24 status "old"; only the saved active status
                    // differs, "yes" or "no".
                    if (isActivated) {  // если пользователь активирован
                        SharedWork.setP24Status(act, "old");
                        SharedWork.setActiveStatus(act,"yes");

                    } else { // иначе устанавливаем параметры неактивированности
                        SharedWork.setP24Status(act, "old");
                        SharedWork.setActiveStatus(act,"no");
                    }

                    // The user loaded in the background must pass validation before authentication
                    // is saved and the tabs are rebuilt; otherwise only an error dialog is shown.
                    if (!Validator.validateClientData(user)) { // Если данные клиента не валидны
                        DialogFactory.getUserInfoErrDialog(act,act.getActivePanel());
                    }  else {
                        SharedWork.setAuthStatus(act,"true");
                        UIBuilder builder = new UIBuilder();
                        builder.buildTabPane(act,act.tabbedPanel.jTabbedPane); // перестраиваем вкладки
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку Оплата
                    }
                } else if (oper.equals("payment")) {
                    // The values come from the parent panel, which must be a ManualPaymentPanel or
                    // AutoPaymentPanel; with any other parent they stay null and go to OTPPanel as
                    // such.
                    String amt = null;
                    String ccy = null;
                    String phone = null;
                    if (needOTP) {
                        if (parent instanceof ManualPaymentPanel) {
                            ManualPaymentPanel p = (ManualPaymentPanel)parent;
                            amt = p.jAmtField.getText();
                            ccy = p.jCurrencyBox.getSelectedItem().toString();
                            phone = p.jPhoneField.getText();
                        }
                        if (parent instanceof AutoPaymentPanel) {
                            AutoPaymentPanel p = (AutoPaymentPanel)parent;
                            amt = p.jAmtField.getText();
                            ccy = p.jCurrencyBox.getSelectedItem().toString();
                            phone = p.jPhoneField.getText();
                        }
                        // "payment_otp" with the menu hidden puts OTPPanel in payment confirmation
                        // mode, carrying amount, currency and phone as the login.
                        Hashtable params = new Hashtable();
                        params.put("EXT_FORM_TYPE", "payment_otp");
                        params.put("EXT_NEED_MENU","false");
                        params.put("EXT_PAYM_AMT",amt);
                        params.put("EXT_PAYM_CCY",ccy);
                        params.put("EXT_LOGIN",phone);
                        act.setVisiblePanel(new OTPPanel(act,parent,params), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку оплата

                    } else {   // если OTP не нужен - то сразу оплатить
                        // Starts a second worker that confirms the payment with only the device
                        // identifier; it opens its own progress window and shows the result panel
                        // in its own done.
                        new LiqPayWorker(act, "payment_confirm_no_otp", parent, new String[] {act.getUuid()}).execute();
                    }
                } else if (oper.equals("payment_confirm")) {  // Если операция окончилась успешно, показать результат
                    // For a confirmed payment the amount and currency come from static fields of
                    // OTPPanel, not from the parent panel.
                    String amt = OTPPanel.amount;
                    String ccy = OTPPanel.ccy;
                    Hashtable params = new Hashtable();
                    params.put("EXT_AMOUNT",amt);
                    params.put("EXT_CCY",ccy);
                    params.put("EXT_TRANSACTION_ID", transaction_id);
                    act.setVisiblePanel(new ResultPanel(act,parent, params), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку оплата
                } else if (oper.equals("read") || oper.equals("read_next")) {
                    if (oper.equals("read_next")) {
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку Оплата
                    }

                } else if (oper.equals("registration_lite_next")) {
                    if (isRegister) {   // если зарегистрировался успешно - загружаем стандартные данные и содержимое меню
                        // rez is true only if an activation code was given and activateUser
                        // succeeded; the "else if (!rez)" branch covers every other case.
                        if (rez) {
                            SharedWork.setP24Status(act, "old");
                            SharedWork.setiPayStatus(act, "old");
                            SharedWork.setActiveStatus(act, "yes");
                        } else if (!rez) { // иначе устанавливаем параметры неактивированности
                            SharedWork.setActiveStatus(act, "no");
                            SharedWork.setiPayStatus(act, "old");
                        }
                        act.hideProgress();      // убираем окно прогресса
                        // The single "Continue" button only acknowledges; the choice is not read.
                        Object[] options = {new FormTranslation(act).getString("Continue")};
                        JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Registration was successful"),
                                new FormTranslation(act).getString("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, options, options[0]);
                        // Authentication is saved before the tabs are rebuilt and the payment tab
                        // is selected.
                        SharedWork.setAuthStatus(act,"true");
                        UIBuilder builder = new UIBuilder();
                        builder.buildTabPane(act,act.tabbedPanel.jTabbedPane); // перестраиваем вкладки
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку оплата
                        act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jSentPaymentPanel);
                    } else { // иначе переходим на страницу авторизации
                        act.setVisiblePanel(new LoginNoRegisterPanel(act,parent), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                        act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jLoginPanel);
                    }
                } else if (oper.equals("registration_full_next")) {
                    // Same handling as the lite registration above, based on the full form's
                    // registration and activation results.
                    if (isRegister) {   // если зарегистрировался успешно - загружаем стандартные данные и содержимое меню
                        if (rez) {
                            SharedWork.setP24Status(act, "old");
                            SharedWork.setiPayStatus(act, "old");
                            SharedWork.setActiveStatus(act, "yes");
                        } else if (!rez) { // иначе устанавливаем параметры неактивированности
                            SharedWork.setActiveStatus(act, "no");
                            SharedWork.setiPayStatus(act, "old");
                        }
                        act.hideProgress();      // убираем окно прогресса
                        Object[] options = {new FormTranslation(act).getString("Continue")};
                        JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Registration was successful"),
                                new FormTranslation(act).getString("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, options, options[0]);
                        SharedWork.setAuthStatus(act,"true");
                        UIBuilder builder = new UIBuilder();
                        builder.buildTabPane(act,act.tabbedPanel.jTabbedPane); // перестраиваем вкладки
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку оплата
                        act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jSentPaymentPanel);
                    } else { // иначе переходим на страницу авторизации
                        act.setVisiblePanel(new LoginNoRegisterPanel(act,parent), act.tabbedPanel.jLoginPanel); // устанавливаем на форму активности вкладку авторизации
                        act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jLoginPanel);
                    }

                } else if (oper.equals("login_another_imei")) { // если авторизация прошла успешно по паролю ПриватБанка
                    // The P24 status is fixed as "old", and the status returned by
                    // checkAnotherImeiUser becomes the saved active status.
                    SharedWork.setP24Status(act, "old");
                    SharedWork.setActiveStatus(act,userStatus);
                    // The setiPayStatus value saved earlier by "login_noreg" decides between
                    // registering and going straight to payments.
                    if (SharedWork.getiPayStatus(act).equals("new")) { // если новый пользователь iPay - переходим на страницу регистрации
                        act.setVisiblePanel(new RegistrationLitePanel(act,parent), act.tabbedPanel.jLoginPanel);
                    } else { // иначе переходим на страницу платежей
                        SharedWork.setAuthStatus(act,"true");
                        UIBuilder builder = new UIBuilder();
                        builder.buildTabPane(act,act.tabbedPanel.jTabbedPane); // перестраиваем вкладки
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку оплата
                        act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jSentPaymentPanel);
                    }
                } else if (oper.equals("payment_confirm_no_otp")) { // когда оплата завершена и нужно показать результат
                    // Amount and currency are read again from the parent payment panel; with any
                    // other parent type both stay null on the result panel.
                    String amt = null;
                    String ccy = null;
                    if (parent instanceof ManualPaymentPanel) {
                        ManualPaymentPanel p = (ManualPaymentPanel)parent;
                        amt = p.jAmtField.getText();
                        ccy = p.jCurrencyBox.getSelectedItem().toString();
                    }
                    if (parent instanceof AutoPaymentPanel) {
                        AutoPaymentPanel p = (AutoPaymentPanel)parent;
                        amt = p.jAmtField.getText();
                        ccy = p.jCurrencyBox.getSelectedItem().toString();
                    }
                    Hashtable params = new Hashtable();
                    params.put("EXT_AMOUNT",amt);
                    params.put("EXT_CCY",ccy);
                    params.put("EXT_TRANSACTION_ID", transaction_id);
                    act.setVisiblePanel(new ResultPanel(act,parent, params), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку оплата
                } else if (oper.equals("sign_send")) {
                    // A false rez shows nothing; the progress window is still closed at the end of
                    // done.
                    if (rez) {
                        act.hideProgress();
                        Object[] options1 = {new FormTranslation(act).getString("Continue")};
                        int n = JOptionPane.showOptionDialog(act.mainFrame, new FormTranslation(act).getString("Check is successfully sent to the\ne-mail"),
                                new FormTranslation(act).getString("Operation result"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
                                null, options1, options1[0]);
                        // The only button is at index 0, which equals YES_OPTION; closing the
                        // dialog returns CLOSED_OPTION (-1), so the panel then stays unchanged.
                        if (n == JOptionPane.YES_OPTION) {
                            // The payment-mode panel is created with a null parent here, unlike
                            // the other branches.
                            act.setVisiblePanel(new WorkWayChoosePanel(act,null), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности панель с режимом оплаты
                        }
                    }
                } else if (oper.equals("reader_order")) {
                    // Only the successful order gets a dialog; the order form itself stays on
                    // screen.
                    if (rez) {
                        act.hideProgress(); // убираем окно прогресса
                        Object[] options1 = {new FormTranslation(act).getString("Continue")};
                        JOptionPane.showOptionDialog(act.mainFrame,new FormTranslation(act).getString("Your order is successfully issued, within an hour you will contact the operator."),
                                new FormTranslation(act).getString("Operation result"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
                                null, options1, options1[0]);
                    }
                } else if (oper.equals("activation")) {
                    // A successful activation saves P24, setiPayStatus and active statuses before
                    // the dialog, and then rebuilds the tabs and opens the payment-mode choice.
                    if (rez) {
                        // сохраняем статус успешной активации и загружаем вкладки
                        SharedWork.setP24Status(act, "old");
                        SharedWork.setiPayStatus(act, "old");
                        SharedWork.setActiveStatus(act,"yes");

                        act.hideProgress(); // убираем окно прогресса
                        Object[] options1 = {new FormTranslation(act).getString("Continue")};
                        JOptionPane.showOptionDialog(act.mainFrame,new FormTranslation(act).getString("An activation code is passed"),
                                new FormTranslation(act).getString("Operation result"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                null, options1, options1[0]);
                        UIBuilder builder = new UIBuilder();
                        builder.buildTabPane(act,act.tabbedPanel.jTabbedPane); // перестраиваем вкладки
                        act.setVisiblePanel(new WorkWayChoosePanel(act,parent), act.tabbedPanel.jSentPaymentPanel); // устанавливаем на форму активности вкладку Оплата
                    }
                } else if (oper.equals("transactions")) {
                    // The transactions panel receives the list loaded in the background through
                    // its parameter table.
                    Hashtable params = new Hashtable();
                    params.put("EXT_TRANSACTIONS",transList);
                    act.setVisiblePanel(new TransactionsPanel(act,parent, params), act.tabbedPanel.jTransactionsPanel);
                } else if (oper.equals("edit_profile_next")) {
                    // "userinfo_otp" makes OTPPanel confirm the profile change; the code goes to
                    // the login saved in SharedWork.
                    if (rez) {
                        Hashtable params = new Hashtable();
                        params.put("EXT_FORM_TYPE", "userinfo_otp");
                        params.put("EXT_NEED_MENU","false");
                        params.put("EXT_LOGIN",SharedWork.getLogin(act)); // кому отправляем на указанный логин
                        act.setVisiblePanel(new OTPPanel(act,parent, params), act.tabbedPanel.jSettingsPanel); // устанавливаем на форму активности вкладку настройки
                    }
                } else if (oper.equals("edit_user_confirm_otp")) {
                    // Nothing happens on the screen when the confirmation reports false without an
                    // error, apart from closing the progress window below.
                    if (rez) {
                        act.hideProgress(); // убираем окно прогресса
                        DialogFactory.getEditProfileDialog(act);

                    }
                } else if (oper.equals("update_user_info")) {
                    // The settings panel gets the freshly loaded user under "EXT_USER".
                    Hashtable params = new Hashtable();
                    params.put("EXT_USER", user);
                    act.setVisiblePanel(new SettingsPanel(act,parent, params), act.tabbedPanel.jSettingsPanel); // устанавливаем на форму активности вкладку настройки
                }
            }
        } else { // показываем инструкцию по настройке интернета
            UIBuilder builder = new UIBuilder();
            builder.buildTabPane(act, act.tabbedPanel.jTabbedPane);
            act.setVisiblePanel(new InstructionPanel(act,parent), act.tabbedPanel.jInfoPanel);
            act.tabbedPanel.jTabbedPane.setSelectedComponent(act.tabbedPanel.jInfoPanel);
        }

        // Every operation except "preload" closes the progress window here, including after
        // dialogs that already closed it, and repaints the main frame so panel changes appear.
        if (!oper.equals("preload")) { // останавливаем прелоадер
            act.hideProgress();      // убираем окно прогресса
            act.mainFrame.repaint();
        }
    }
}
