/*
 * Translates English interface strings into Russian by exact lookup in a static table that is
 * filled once when the class is initialized. A string with no entry, or any language other than
 * "ru", gets the input back unchanged. The one-argument getString reads the language from the user
 * preference node of IPayApp's package, defaulting to "ru", and calls the two-argument lookup. It
 * then passes the result through convertToMultiline, which turns embedded newlines into HTML line
 * breaks. The table is static and shared by every instance.
 */
package ua.renlalix.merchant.app.resources;

import java.util.HashMap;
import java.util.prefs.Preferences;

import ua.renlalix.merchant.app.IPayApp;

public class FormTranslation {
	
	/**
	 * English text maps to Russian text and is shared by all instances. The map is raw-typed, so
	 * get returns Object, which is why getString calls toString on the result.
	 */
	static private final HashMap trans_ru;
	 
	static {
		// Keys are the exact English strings that callers pass, including punctuation, case,
		// embedded newlines and leading or trailing spaces. A key differing by one character
		// misses, and the caller gets the English text back instead of a translation.
		trans_ru = new HashMap();
		trans_ru.put("Application version","Версия приложения");
		trans_ru.put("The application requires an update", "Приложение требует обновления");
		// Long sentence keys must match character for character. A caller that changes a single
		// word here falls back to showing the English sentence.
		trans_ru.put("Version of the application is out of date. Download the new version from http://pos.liqpay.com for further work.","Версия приложения устарела. Загрузите новую версию с сайта http://pos.liqpay.com для дальнейшей работы.");
		trans_ru.put("Version of the application is out of date. Recommend to download the new version from http://pos.liqpay.com.","Версия приложения устарела. Рекомендуем загрузить новую версию с сайта http://pos.liqpay.com.");
		trans_ru.put("Warning","Предупреждение");
		trans_ru.put("Icorrect code","Неверный код активации");
		trans_ru.put("failure","Неудачный");
		trans_ru.put("success","Успешный");
		trans_ru.put("Getting Started","Подготовка к работе");
		trans_ru.put("Exit","Выход");
		trans_ru.put("Back","Назад");
		trans_ru.put("Edit profile","Редактировать профиль");
		trans_ru.put("Login","Логин");
		trans_ru.put("Password Privat24","Пароль в Приват24");
		trans_ru.put("Password from sms","Пароль из sms");
		trans_ru.put("to Menu","к меню");
		trans_ru.put("Settings","Настройки");
		trans_ru.put("Amount","Сумма");
		trans_ru.put("Amount, UAH","Сумма, грн");
		trans_ru.put("Please wait...","Запрос обрабатывается...");
		trans_ru.put("Save","Сохранить");
		trans_ru.put("Interface language","Язык интерфейса");
		trans_ru.put("Operation complete","Выполнено");
		trans_ru.put("Enter","Войти");
		trans_ru.put("Registration","Регистрация");
		trans_ru.put("Operation result","Результат операции");
		trans_ru.put("Continue","Продолжить");
		trans_ru.put("Pay","Оплатить");
		trans_ru.put("Change data","Изменить данные");
		trans_ru.put("Send", "Отправить");
		trans_ru.put("Logon password", "Пароль входа");
		trans_ru.put("Auth fail","Ошибка авторизации");
		trans_ru.put("Invalid amount","Неверная сумма");
		trans_ru.put("This operation not allowed without a password","Эта операция не разрешена без ввода пароля");
		trans_ru.put("Card","Карта");
		trans_ru.put("Payer","Плательщик");
		trans_ru.put("Recipient","Получатель");
		trans_ru.put("Error","Ошибка");
		trans_ru.put("Surname","Фамилия");
		trans_ru.put("Name","Имя");
		// A key put a second time with the same value leaves the mapping as it was. The same holds
		// for the later repeats of Pay, Continue, Order terminal, Edit profile, Manual mode and
		// the session-expired message.
		trans_ru.put("Surname","Фамилия");
		trans_ru.put("Middle name","Отчество");
		trans_ru.put("Privat24","Приват24");
		trans_ru.put("Internet Client-Bank","Интернет клиент-банк");
		trans_ru.put("Verification code","Код подтверждения");
		trans_ru.put("The code sent to you in SMS message","Код отправлен Вам в смс сообщении");
		trans_ru.put("Phone number", "Номер телефона");
		trans_ru.put("Information", "Информация");
		trans_ru.put("Next","Далее");
		trans_ru.put("Order terminal","Заказать терминал");
		trans_ru.put("How it works", "Как это работает");
		trans_ru.put("Receive payment", "Принять платеж");
		trans_ru.put("Statements", "Выписки");
		trans_ru.put("Full name", "ФИО");
		trans_ru.put("Address","Адрес");
		trans_ru.put("Company","Компания");
		trans_ru.put("Product", "Товар");
		trans_ru.put("Stop", "Стоп");
		trans_ru.put("Main menu","Главное меню");
		trans_ru.put("Send money","Отправить деньги");
		trans_ru.put("Payment archive","Архив платежей");
		trans_ru.put("Order/Activate", "Заказ/Активация");
		trans_ru.put("Contact Privatbank","Связаться с ПриватБанком");
		// This value contains a newline, so the one-argument getString returns it as
		// "<html>Название<br/>торговой точки</html>".
		trans_ru.put("Store name","Название\nторговой точки");
		trans_ru.put("Description","Описание");
		trans_ru.put("Compensation","Возмещение");
		trans_ru.put("Account","Счет");
		trans_ru.put("Phone","Телефон");
		trans_ru.put("Card number","Номер карты");
		trans_ru.put("Account number","Номер счета");
		trans_ru.put("Liqpay account","Счет Liqpay");
		trans_ru.put("MFO","МФО");
		trans_ru.put("OKPO","ОКПО");
		trans_ru.put("INN", "ИНН");
		// Both key and value contain a newline. Whichever language is active, convertToMultiline
		// wraps the result in html tags and replaces the newline with <br/>.
		trans_ru.put("Strongly draw card\nthrough the reader.","Решительно проведите картой\nчерез ридер.");
		trans_ru.put("Reading of card","Чтение карты");
		trans_ru.put("Pay", "Оплатить");
		trans_ru.put("Transaction details (optional)", "Детали перевода (необязательно)");
		trans_ru.put("Receiving payment", "Прием платежа");
		trans_ru.put("Exp. date","Действительна до");
		trans_ru.put("Payment currency","Валюта");
		trans_ru.put("Comment","Комментировать");
		trans_ru.put("Amount of payment","Сумма платежа");
		trans_ru.put("Continue","Продолжить");
		trans_ru.put("Slide second card and press \"Continue\"","Проведите вторую карту и нажмите \"Продолжить\"");
		trans_ru.put("Card of sender","Карта отправителя");
		trans_ru.put("Card of recipient","Карта получателя");
		trans_ru.put("P2P payment","Платеж P2P");
		trans_ru.put("Enter amount","Введите сумму");
		trans_ru.put("Failed to read a card.\nPlease try again.","Не удалось считать карту.\nПожалуйста, попробуйте еще раз.");
		// A trailing space marks a key that is a sentence fragment joined to other text by the
		// caller. The space is part of the key, so "Fill in the" without it finds nothing and
		// comes back in English.
		trans_ru.put("Fill in the ","Заполните поле формы ");
		trans_ru.put("Transation completed successfully","Операция завершена успешно");
		trans_ru.put("The transaction is rejected","Операция отклонена");
		// The key uses a newline, but the value already carries its own html markup and has no
		// newline. convertToMultiline therefore returns this value unchanged.
		trans_ru.put("Legal\ncompany name","<html>Юр. название <br/>предприятия:</html>");
		// Together with the entry after it, this fragment frames an amount placed between them by
		// the caller. The trailing space is kept in the value so the amount does not run into the
		// Russian words.
		trans_ru.put("Payment for ","Платеж на сумму ");
		trans_ru.put("carried out successfully.","проведен успешно.");
		trans_ru.put("The next payment", "Следующий платеж");
		trans_ru.put("Client's e-mail","E-mail клиента");
		trans_ru.put("Put your sign below","Поставьте подпись ниже");
		trans_ru.put("Confirm","Подтвердить");
		trans_ru.put("The signing of payment","Подпись платежа");
		trans_ru.put("To sign a payment","Подписать платеж");
		trans_ru.put("Clear","Очистить");
		trans_ru.put("Check is successfully sent to the\ne-mail","Чек успешно отправлен на\nе-мейл");
		trans_ru.put("Your order is successfully issued, within an hour you will contact the operator.","Ваш заказ успешно оформлен, в течение часа с вами свяжется оператор.");
		trans_ru.put("Virtual POS-terminal","Виртуальный POS-терминал");
		trans_ru.put("Call","Телефон");
		trans_ru.put("Chat","Чат");
		trans_ru.put("Forum","Форум");
		trans_ru.put("E-commerce","Электронная коммерция");
		trans_ru.put("Subject","Тема");
		trans_ru.put("Text","Текст");
		trans_ru.put("Authorization code","Код авторизации");
		trans_ru.put("Activation of the terminal","Активация терминала");
		trans_ru.put("Choose Email Client","Укажите программу для отправки");
		trans_ru.put("Enter activation code", "Ввести код активации");
		trans_ru.put("An activation code is passed","Код активации принят");
		trans_ru.put("Activation","Активация услуги");
		trans_ru.put("Activation code","Код активации");
		trans_ru.put("Transaction is not found in the last 7 days","Не найдено транзакций за последние 7 дней");
		// Built by string concatenation, so the key is the joined text, and a lookup must supply
		// the whole concatenated string. The Russian value has no newline character and is
		// returned without further wrapping.
		trans_ru.put("<html><div align=\"justify\">IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone." +
				"After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\nTo use the application " +
				"on your phone must be set up Internet connection.</div></html>",
				"<html><div align=\"justify\">Приложение iPay позволяет принимать оплату по картам Visa и MasterCard непосредственно с персонального " +
				"компьютера. После подключения ридера и активации, Вы можете использовать персональный компьютер в качестве терминала для приема платежей.<br/><br/>" +
				"Для работы с приложением на Вашем персональном компьютере должно присутствовать интернет-соединение. " +
				"Прием платежей в автоматическом режиме с использованием ридера требует корректной настройки микрофона.</div></html>");
		trans_ru.put("Register","Регистрация");
		trans_ru.put("<html><div align=\"justify\">- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n" +
				"- To enter the application, use your static password on the system Privat24 (Privat24.ua).</div></html>",
				"<html><div align=\"justify\">- Укажите номер телефона в международном формате, после чего введите ОТР-пароль, полученный Вами в SMS-сообщении.\n" +
				"- Для входа в приложение, используйте Ваш статический пароль от системы Приват24 (Privat24.ua).</div></html>");
		trans_ru.put("<html><div align=\"justify\">Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal.</div></html>", 
				"<html><div align=\"justify\">В меню \"Активировать услугу\" введите код активации, указанный на инструкции к терминалу.</div></html> ");
		trans_ru.put("Log in application", "Вход в приложение");
		trans_ru.put("To enter you must enter the phone number and password provided during registration.","Для входа необходимо ввести № телефона и пароль указанный при регистрации.");
		
		trans_ru.put("Error, try later","Ошибка, попробуйте позже");
		// A second put for this key appears further down the block. HashMap.put replaces this
		// value, so lookups return the form ending in a period.
		trans_ru.put("Wrong password","Неверный пароль");
		trans_ru.put("Wrong OTP password","Неверный пароль подтверждения");
		trans_ru.put("Main menu items","Пункты главного меню");
		trans_ru.put("<html><div align=\"justify\">Allows you to accept payments with Visa and MasterCard.</div></html>","<html><div align=\"justify\">Позволяет принимать платежи с карт Visa и MasterCard в ручном и автоматическом режиме.</div></html>");
		trans_ru.put("<html><div align=\"justify\">View a list of transactions made earlier.</div></html>","<html><div align=\"justify\">Просмотр списка транзакций, совершенных ранее.</div></html>");
		
		trans_ru.put("Provides the ability to order the payment terminal.","Предоставляет возможность заказа платежного терминала.");
		trans_ru.put("<html><div align=\"justify\">Makes it possible to contact the bank by telephone, email, Skype or via chat.</div></html>","<html><div align=\"justify\">Дает возможность связаться с банком по телефону, электронной почте, Скайпу или при помощи чата.</div></html>");
		trans_ru.put("How to pay?","Как принять платеж?");
		trans_ru.put("<html><div align=\"justify\">- Connect the reader to a standard audio jack of your PC.</div></html>",
				"<html><div align=\"justify\">- Подключите ридер  к Вашему ПК с помощью адаптера для  VoIP, который подключается к аудио и микрофонному разъемам (например адаптер - Nokia AD-77). Для MacBook адаптер не используется. </div></html>");
		trans_ru.put("<html><div align=\"justify\">- Using the menu \"Receive Payment\" strong draw card through the reader.</div></html>", 
				"<html><div align=\"justify\">- Используя меню \"Прием платежа\" выберите автоматический (с использованием ридера) или ручной режим работы. " +
				"В автоматическом режиме проведите картой через разъем ридера для считывания информации о карте.</div></html>");
		trans_ru.put("<html><div align=\"justify\">- Enter the payment amount and confirm the payment.</div></html>","<html><div align=\"justify\">- Укажите сумму платежа и подтвердите оплату.</div></html>");
		trans_ru.put("The ID of the payment","Идентификатор платежа");
		trans_ru.put("Message","Сообщение");
		trans_ru.put("Do you really want to quit?","Вы действительно хотите выйти?");
		trans_ru.put("Cancel","Отмена");
		trans_ru.put("Handsfree is not ready. Try to reconnect a terminal.","Аудиоустройство не готово. Попробуйте переподключить терминал.");
		trans_ru.put("Registration was successful","Регистрация прошла успешно");
		trans_ru.put("Phone client","Телефон клиента");
		trans_ru.put("Commission","Комиссия");
		trans_ru.put("Date","Дата");
		trans_ru.put("Successful","Успешный");
		trans_ru.put("Failed","Неудачный");
		trans_ru.put("Currency","Валюта");
		trans_ru.put("State","Статус");
		trans_ru.put("Your phone number will be sent to service orders.","Номер Вашего телефона будет направлен в службу заказов.");
		trans_ru.put("This version of the application is only available to customers Privatbank. Stay tuned.","Данная версия приложения доступна только для клиентов ПриватБанка. Следите за обновлениями.");
		trans_ru.put("Wrong card number","Неверный номер карты");
		trans_ru.put("Your password Privat24","Ваш пароль в Приват24");
		trans_ru.put("Check card...","Проверка карты...");
		trans_ru.put("Failed to read a card. Check the connection from the terminal to the phone and try again.","Не удалось считать карту. Проверьте подключение терминала к телефону и попробуйте еще раз.");
		trans_ru.put("Purpose","Назначение");
		trans_ru.put("Do not sign the payment","Не подписывать платеж");
		trans_ru.put("The device is not found","Устройство не найдено");
		trans_ru.put("Insert a reader in audio jack on your phone","Вставьте ридер в аудиоразъем вашего телефона");
		trans_ru.put("Wrong e-mail","Неверный e-mail");
		trans_ru.put("Via a mobile terminal","Через мобильный терминал");
		trans_ru.put("Manual entry of card","Ручной ввод карты");
		trans_ru.put("No connection to the Internet. Fix your Internet connection and try again.","Нет подключения к сети интернет. Настройте подключение к Интернет и попробуйте еще раз.");
		trans_ru.put("Failed to initialize audio device","Не удалось инициализировать аудиоустройство");
		// The later put for "Payment rejected" replaces this value. Lookups therefore yield
		// "Платеж забракован." with the trailing period.
		trans_ru.put("Payment rejected","Платеж забракован");
		trans_ru.put("Card been read","Карта считана");
		trans_ru.put("Wrong expiration date","Неверный срок действия");
		// The leading space is part of both key and value. A caller must pass the string with that
		// space to get a match.
		trans_ru.put(" Technology: Liqpay.com | Processing: PrivatBank"," Технология: Liqpay.com | Процессинг: ПриватБанк");
		trans_ru.put("Watch the presentation","Смотреть презентацию");
		trans_ru.put("<html><div align=\"justify\">Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader.</div></html>","<html><div align=\"justify\">В меню \"Заказ/Активация\" Вы можете заказать ридер, а также ввести код активации, указанный на инструкции к терминалу.</div></html>");
		trans_ru.put("<html><div align=\"justify\">Adjust the microphone sensitivity. Changing the user registration data.</div></html>","<html><div align=\"justify\">Подстройка чувствительности микрофона. Изменение регистрационных данных пользователя.</div></html>");
		trans_ru.put("Terms of use", "Условия использования");
		trans_ru.put("<html><div align=\"justify\">\nFees:\nPayment card Privat - 1,5%\nOn the other banks' cards - 2.7%.</div></html>", "<html><div align=\"justify\"><b>Тарифы:</b>\n"+
				"\nПлатеж с карты ПриватБанка - 1,5%\n"+
				"С карт других банков - 2,7%.</div></html>");
		trans_ru.put("No reader?", "Нет ридера?");
		trans_ru.put("Manual input", "Ручной ввод");
		trans_ru.put("<html><div align=\"justify\">To use your phone need a reader - a device that reads the cards.</div></html>", "<html><div align=\"justify\">"+
				"Для использования приложения IPay на Вашем персональном компьютере необходим ридер – устройство, считывающее пластиковые карты.</div></html>");
		trans_ru.put("<html><div align=\"justify\">You can buy a reader when you click \"Order terminal\" in the main menu, " +
				"as well as stores in mobile communications, the addresses where you can get in for support.</div></html>","<html><div align=\"justify\">"+
				"Вы можете приобрести ридер через вкладку \"Заказать терминал\", а так же в магазинах мобильной связи, адреса которых можно получить в службе поддержки.</div></html>");
		trans_ru.put("Order reader?","Заказать ридер?");
		trans_ru.put("<html><div align=\"justify\">For automatic operation, insert the card reader at the microphone connector. For PCs based on Intel, AMD to connect a terminal using an adapter.</div></html>",
				"<html><div align=\"justify\">Для работы в автоматическом режиме, подключите к ПК ридер с помощью адаптера. Для MacBook - адаптер не требуется. </div></html>");
		trans_ru.put("<html><div align=\"justify\">In manual mode, the credit card information is entered manually. For this mode of operation the terminal is not needed.</div></html>","<html><div align=\"justify\">"+
				"В ручном режиме информация о кредитной карте клиента вводится в ручную. Для данного режима работы ридер не требуется. </div></html>");
		trans_ru.put("<html><div align=\"justify\">If you do not have a terminal for the automatic reading of the credit card - contact support and get it free.</div></html>","<html><div align=\"justify\">"+
				"Если у Вас еще нет ридера для автоматического считывания кредитных карт, закажите его. </div></html>");
		trans_ru.put("Work in automatic mode:", "Работа в автоматическом режиме:");
		trans_ru.put("Choose the mode of work:", "Выбор режима работы программы:");
		trans_ru.put("Manual operation:", "Работа в ручном режиме:");
		trans_ru.put("Order the terminal:", "Заказ терминала:");
		trans_ru.put("Automatic mode", "Автоматический режим");
		trans_ru.put("Manual mode","Ручной режим");
		trans_ru.put("Order terminal","Заказать терминал");
		trans_ru.put("Changing the language","Смена языка");
		trans_ru.put("Edit profile","Редактировать профиль");
		trans_ru.put("You need to fill out registration information","Вам необходимо дозаполнить регистрационные данные");
		trans_ru.put("Edit","Редактировать");
		trans_ru.put("Profile data is added successfully","Данные профиля добавлены успешно");
		trans_ru.put("Editing of profile","Редактирование профиля");
		trans_ru.put("Code","Код");
		trans_ru.put("Client's phone","Телефон клиента");
		trans_ru.put("Manual mode","Ручной режим");
		
		
		// These entries use sentence-style keys ending in periods. They are separate keys from the
		// shorter forms above, such as "Invalid amount" versus "Invalid amount.", and each
		// translates independently.
		trans_ru.put("Incorrect activation code.", "Неверный код активации.");
		trans_ru.put("The session has expired. For further work, restart the application.", "Время сессии истекло. Для дальнейшей работы перезапустите приложение.");
		trans_ru.put("Full registation not avalible yet", "Полная регистрация пока недоступна.");
		trans_ru.put("Invalid phone", "Неверный номер телефона.");
		trans_ru.put("You are already registered.", "Вы уже зарегистрированы.");
		trans_ru.put("You are not registered.", "Вы не зарегистрированы.");
		trans_ru.put("The session has expired. For further work, restart the application.", "Время сессии истекло. Для дальнейшей работы перезапустите приложение.");
		trans_ru.put("Incorrect OTP", "Неверный пароль подтверждения.");
		trans_ru.put("Payment rejected", "Платеж забракован.");
		trans_ru.put("Wrong password","Неверный пароль.");
		trans_ru.put("Exceeded maximum amount of the transaction.", "Превышена максимальная сумма транзакции.");
		trans_ru.put("Exceeded the limit of successful transactions.", "Превышен лимит успешных транзакций.");
		trans_ru.put("Exceeded the limit of failure transactions.", "Превышен лимит неуспешных транзакций.");
		trans_ru.put("Daily transactions limit exceed.", "Превышен лимит транзакций за день.");
		trans_ru.put("Daily card transactions limit exceed.", "Превышен лимит транзакций за день по карте.");
		trans_ru.put("Monthly transactions limit exceed.", "Превышен лимит транзакций за месяц.");
		trans_ru.put("Invalid amount.", "Недопустимая сумма.");
		trans_ru.put("Incorrect phone.", "Неправильный параметр: телефон.");
		trans_ru.put("Incorrect amount.", "Неправильный параметр: сумма.");
		trans_ru.put("Incorrect JSON data.", "Некорректные данные JSON.");
		trans_ru.put("Can't send OTP.", "Не удалось отправить OTP.");
		trans_ru.put("This PC is already registered by another merchand.", "ПК зарегистрирован в IPay другим клиентом.");
		trans_ru.put("The current version of the application is out of date. Update the application now?", "Текущая версия приложения устарела. Обновить приложение сейчас?");
		
		
		
	}
	
	
	private IPayApp act;

	public FormTranslation(IPayApp act) {
		this.act = act;
	}
	
	public FormTranslation() {
		this.act = null;
	}
	
	/**
	 * Returns the Russian value only when lang is exactly "ru" and the table has the key;
	 * otherwise it returns name itself, so a lookup never yields null for a present key. The
	 * comparison is case-sensitive, so "RU" falls back to English, and a null lang throws
	 * NullPointerException from equals. This overload does no newline conversion. For example,
	 * getString("Save", "ru") gives "Сохранить", while getString("Save", "en") gives "Save".
	 */
	public String getString(String name, String lang){
		if(lang.equals("ru")){
			// containsKey is checked first so that a missing key falls through to returning the
			// English text. Calling toString on a null get result would throw instead.
			if(trans_ru.containsKey(name)){
				return trans_ru.get(name).toString();
			}
		}
		return name;
	}
	
	/**
	 * Translates and then converts newlines, in that order. Translated values with newlines and
	 * untranslated English keys with newlines both come out in html form. A null name passes
	 * through the lookup unchanged, and convertToMultiline then throws NullPointerException on it.
	 */
	public String getString(String name){
		// Preferences.get returns the default "ru" when no "lang" value is stored or the backing
		// store cannot be read. Russian is therefore used unless another value has been saved
		// under this package node.
		String lang = Preferences.userNodeForPackage(IPayApp.class).get("lang", "ru");
		return convertToMultiline(getString(name, lang));
	}
	
	/**
	 * Static, so it can be used without an instance. Only the line feed character triggers
	 * conversion. A string without one is returned as the same object, and "a\nb" becomes
	 * "<html>a<br/>b</html>".
	 */
	public static String convertToMultiline(String orig) {
		if(orig.contains("\n")){
			// replaceAll treats its first argument as a regular expression, and a literal newline
			// matches itself there, so every newline in the string is replaced. The "<html>"
			// prefix lets a component that interprets that prefix render the <br/> tags as line
			// breaks.
			return "<html>" + orig.replaceAll("\n", "<br/>") + "</html>";
		}else{
			return orig;
		}		
	}

}
