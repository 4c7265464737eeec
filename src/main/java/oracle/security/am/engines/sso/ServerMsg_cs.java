/*
 * Supplies Czech display strings for the single sign-on server's login, logout, challenge,
 * registration, impersonation and password-change pages. Each entry pairs a key with its text.
 * java.util.ResourceBundle selects this class for a requested locale whose language is cs, because
 * the class name is the base name ServerMsg plus the _cs suffix. ListResourceBundle calls
 * getContents on the first lookup and copies each pair into its own map, and later getString or
 * getObject calls read that map. A key absent from this table is looked up through the parent
 * bundle chain. MissingResourceException is thrown only when no bundle in that chain defines the
 * key.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table. getBundle creates it reflectively, so it must stay
 * public with a public no-argument constructor; the implicit default constructor meets that
 * because the class is public.
 */
public class ServerMsg_cs extends ListResourceBundle {

  /**
   * ListResourceBundle reads the rows returned here as key first, value second. A row whose key is
   * not a String fails with ClassCastException, and a null key or null value raises
   * NullPointerException while the lookup map is built, so every row must keep both entries
   * filled.
   */
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, and ListResourceBundle reads it only
    // once per bundle instance.
    return m_contents;
  }

  private static final Object m_contents[][] = {
  
  // Common strings
	{"SSO", "Přihlášení typu Single Sign-On"},
	{"SSO_SERVER", "Server Single Sign-On"},
	{"SIGN_IN", "Zadejte své ověřovací údaje pro přihlášení typu Single Sign-On"},
	{"FA_SIGN_IN", "Přihlásit"},
    {"SIGN_OUT", "Odhlásit"},
    {"USERNAME_LBL", "Uživatelské jméno"},
    {"FA_USERNAME_LBL", "ID uživatele"},
    {"PASSWORD_LBL", "Heslo"},
	{"TENANT_LBL", "Jméno zákazníka"}, 
	{"SERVICE_GRP_LBL", "Doména identity"},
	{"SUBSCRIBER_LBL", "Účastník"},
    {"COMPANY_LBL", "Společnost"},
	{"ENTER_USER_PASSWORD_LBL", "Zadejte své ID uživatele a heslo přihlášení typu Single Sign. "},
    {"ERROR", "Chyba"},
    {"HELP", "Nápověda"},   
    {"SKIP", "Přeskočit"},
    {"LOGIN", "Přihlášení"},
	{"FA_LOGIN", " Přihlásit"},
    {"WELCOME", "Vítejte"},
    {"LOGIN_TITLE", "Přihlášení - systém Oracle Access Manager"},
    {"FA_LOGIN_TITLE", "Přihlásit"},
	{"SELECT_LANG","Vyberte jazyk"},
	{"IMPERSONATION_CONSENT_TITLE","Potvrdit zosobnění"},
	{"FOOTER_VERSION","Oracle Access Manager, verze: {0}"},
	{"COPYRIGHT_NOTICE","Copyright &copy; {0}, Oracle a její přidružené společnosti. Všechny práva vyhrazena."},
    {"FA_COPYRIGHT_NOTICE","Copyright (c) 2010, Oracle. Všechna práva vyhrazena"},
    {"LEGAL_NOTICE", "Neoprávněné používání tohoto serveru je trestné podle občanského a trestního práva."},	
	{"TRADEMARK", "Oracle je registrovaná ochranná známka společnosti Oracle nebo jejích dceřiných společností. Všechny ostatní názvy jsou použity pouze pro identifikační účely a může se jednat o ochranné známky vlastníků."},
	{"ABOUT_PRODUCT", "O produktu"},
	{"LEGAL_NOTICES", "Právní ustanovení"},
    {"TERMS_OF_USE", "Podmínky použití"},
    {"YOUR_PRIVACY_RIGHTS", "Vaše práva na ochranu osobních údajů"},
    {"PRIVACY_STATEMENT", "Prohlášení o ochraně údajů"},
		
	// for SSO single sign off page
	{"SINGLE_SIGN_OFF","Odhlášení typu Single Sign-Off"},
	{"FA_SINGLE_SIGN_OFF","Stránka odhlášení"},
	{"PARTNER_APP","Název partnerské aplikace"},
	{"LOGOUT_SUCCESS","Uživatel se úspěšně odhlásil"},
	{"FA_LOGOUT_SUCCESS","Byl jste úspěšně odhlášen"},
	{"LOGOUT_ERROR","chyba odhlášení"},
	
	// for SSO login page
	{"INVALID_USERNAME", "Bylo zadáno neplatné uživatelské jméno. Opakujte pokus."},
	{"FA_INVALID_USERNAME", "Neplatné přihlášení. "},
	{"FORGOT_PWD", "Zapomenuté heslo"},  
	{"REGISTER_ACCT", "Registrovat nový účet"},
	{"TRACK_REG", "Sledovat registraci uživatele"},
	
	// for SSO Response codes
	{"OAM-1", "Bylo zadáno nesprávné uživatelské jméno nebo heslo"},
	{"OAM-2", "Bylo zadáno nesprávné uživatelské jméno nebo heslo"},
	{"OAM-3", "Během zpracování ověřovacích údajů došlo k chybě. Opakujte akci znovu."},
	{"OAM-4", "Systémová chyba.. Obraťte se na správce systému."},
	{"OAM-5", "Uživatelský účet je zamčen nebo deaktivován. Kontaktujte správce."},
	{"OAM-6", "Uživatel již dosáhnul maximálního povoleného počtu relací.  Ukončete některou z otevřených relací a poté se pokuste přihlásit znovu."},
	{"OAM-7", "Systémová chyba. Opakujte akci. Pokud se tato chyba bude znovu opakovat, obraťte se na správce systému."},
	{"OAM-8", "Ověření selhalo. "},
	{"OAM-9", "Systémová chyba. Opakujte akci. Pokud se tato chyba bude znovu opakovat, obraťte se na správce systému."},
	{"OAM-10", "Platnost hesla skončila. Obraťte se na správce systému."},
		
	// One off Error Responses
	{"acct_lock_err", "Váš účet je uzamčen. Informujte správce systému."},
	{"pwd_expired_err", "Platnost vašeho hesla skončila. Obraťte se na správce systému."},
	{"auth_fail_exception", "Ověření selhalo. Opakujte pokus."},
	{"unexpected_exception", "Došlo k neočekávané chybě. Opakujte pokus."},
	{"internal_server_err", "Vnitřní chyba serveru. Obraťte se na správce."},
	{"DEFAULT_ERR_MESSAGE","Systémová chyba. Opakujte akci. Pokud se tato chyba bude znovu opakovat, obraťte se na správce systému."},
		
	// Text strings for AuthnChallenge Page
	{"CONTINUE", "Pokračovat"},
	{"CHALLENGE_TITLE", "Výzva"},
	{"CHALLENGE_HEADER", "Z důvodu zvýšení bezpečnosti zodpovězte následující bezpečnostní otázky."},
	{"LOADING_TITLE", "Probíhá načítání..."},
	{"LOADING_MESSAGE", "Čekejte. Probíhá načítání..."},
		
  	// Text strings for OIA / QnA registration pages
	{"REGN_TITLE", "Registrace"},
  	{"REGN_HEADER", "Registrace otázek výzvy"},
  	{"REGN_COMP_TITLE", "Registrace byla dokončena"},
  	{"REGN_SUCCESS_MESSAGE", "Úspěšně jste zaregistrovali personalizované zařízení. Od tohoto okamžiku se nepřihlašujte, pokud nebude zařízení zobrazeno..."},
  	{"REGISTER_TITLE", "Registrovat"},
  	{"SELECT_QUESTION", "Vyberte otázky a odpovědi pro zabezpečení"},
	{"SECURITY_DEVICE", "Vaše bezpečnostní zařízení"},
		
	// Common strings 
	{"CONTACT_INFO", "Poskytněte své kontaktní údaje"},
	
	// Common strings for password management
	{"IMPERSONATION_CONSENT","Potvrdit zosobnění"},
	{"IMPERSONATION_CONSENT_MSG","Chystáte se spustit relaci zosobnění. Spuštění potvrďte zadáním hesla."},
	{"IMPERSONATION_CONFIRM","Potvrdit"},
	{"IMPERSONATION_CANCEL","Zrušit"},
	{"KEY_USERNAME","Uživatelské jméno"},
	{"KEY_PASSWORD","Heslo"},
	{"KEY_TENANTNAME","Jméno zákazníka"},
		
	{"CHANGE_PASSWORD_TITLE","Změnit heslo"},
    {"OLD_PASSWORD", "Aktuální heslo"},
    {"NEW_PASSWORD", "Nové heslo"},
	{"CONFIRM_PASSWORD", "Potvrdit nové heslo:"},	
	{"CHANGE_PASSWORD", "Změnit"},
	{"CHANGE_PASSWORD_DESC", "Změnit heslo"},
	{"CHANGE_SUCCESS_TITLE", "Změna hesla proběhla úspěšně"}, 
	{"CHANGE_SUCCESS_MSG", "Změna hesla byla úspěšná a nové heslo bude použito k přihlášení"},
	{"CHANGE_FAILURE", "Chyba ověření zásady"},
	{"CHANGE_ERROR","Chyba změny hesla. Ujistěte se, zda je aktuální heslo správné. Pokud potíže potrvají, obraťte se na správce."},
	{"CLICK", "Pokračujte klepnutím sem"},
	{"CHANGE_ERROR_TITLE","Nepodařilo se změnit heslo"},
    {"USER_PSWD_WARNING","Platnost hesla vyprší za"},
	{"USER_PSWD_DAY","den."},
    {"USER_PSWD_DAYS","dny (dnů)."}
};
}
