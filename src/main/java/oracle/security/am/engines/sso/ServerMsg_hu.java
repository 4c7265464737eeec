/*
 * Supplies the Hungarian text for the sign-in, sign-out, error, registration, impersonation and
 * password-change screens as a fixed table of key and message pairs. The standard ResourceBundle
 * lookup picks this class by its _hu suffix when a Hungarian locale is requested for the same base
 * name. It calls getContents once to build its lookup map, and then answers getString by key. A
 * key missing here is looked up in the parent bundle of the chain, if one is set, and otherwise
 * getString throws MissingResourceException.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, it needs no lookup code of its own, because the base class turns the
 * array into a map on first use. Every key must be a non-null String and every value non-null, or
 * that first load throws. If a key appeared twice, the later row would replace the earlier one in
 * the map.
 */
public class ServerMsg_hu
  extends ListResourceBundle
{
  /**
   * Returns the same static array on every call rather than a copy. The base class reads it only
   * when it first fills its map, so rows changed afterwards would not show through getString or
   * getObject on that bundle instance.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  private static final Object[][] m_contents = new Object[][]{
    { "SSO", "Globális bejelentkezés" },
    { "SSO_SERVER", "Globális bejelentkezést kezelő kiszolgáló" },
    { "SIGN_IN", "Adja meg globális bejelentkezési hitelesítőadatait az alábbi mezőkben" },
    { "FA_SIGN_IN", "Bejelentkezés" },
    { "SIGN_OUT", "Kijelentkezés" },
    { "USERNAME_LBL", "Felhasználónév" },
    { "FA_USERNAME_LBL", "Felhasználóazonosító" },
    { "PASSWORD_LBL", "Jelszó" },
    { "TENANT_LBL", "Bérlő neve" },
    { "SERVICE_GRP_LBL", "Azonosságkezelési tartomány" },
    { "SUBSCRIBER_LBL", "Előfizető" },
    { "COMPANY_LBL", "Vállalat" },
    { "ENTER_USER_PASSWORD_LBL", "Adja meg felhasználói azonosítóját és jelszavát a globális bejelentkezéshez. " },
    { "ERROR", "Hiba" },
    { "HELP", "Súgó" },
    { "SKIP", "Kihagyás" },
    { "LOGIN", "Bejelentkezés" },
    { "FA_LOGIN", " Bejelentkezés" },
    { "WELCOME", "Üdvözöljük!" },
    { "LOGIN_TITLE", "Bejelentkezés - Oracle Access Manager 11g" },
    { "FA_LOGIN_TITLE", "Bejelentkezés" },
    { "SELECT_LANG", "Nyelv kijelölése" },
    { "IMPERSONATION_CONSENT_TITLE", "Megszemélyesítés jóváhagyása" },
    { "FOOTER_VERSION", "Az Oracle Access Manager verziója: {0}" },
    { "COPYRIGHT_NOTICE", "Copyright &copy; {0}, Oracle, illetve leányvállalatai. Minden jog fenntartva." },
    { "FA_COPYRIGHT_NOTICE", "Copyright (c) 2010., Oracle. Minden jog fenntartva." },
    { "LEGAL_NOTICE", "A webhely engedély nélküli használata tilos, és büntetőjogi, illetve polgári jogi következményekkel járhat." },
    { "TRADEMARK", "Az Oracle az Oracle Corporation, illetve leányvállalatai bejegyzett védjegye. A többi név is védjegyoltalom alatt álló lehet." },
    { "ABOUT_PRODUCT", "A termék névjegye" },
    { "LEGAL_NOTICES", "Jogi közlemények" },
    { "TERMS_OF_USE", "Felhasználási feltételek" },
    { "YOUR_PRIVACY_RIGHTS", "Adatvédelmi jogai" },
    { "PRIVACY_STATEMENT", "Adatvédelmi nyilatkozat" },
    { "SINGLE_SIGN_OFF", "Globális kijelentkezés" },
    { "FA_SINGLE_SIGN_OFF", "Kijelentkezési oldal" },
    { "PARTNER_APP", "Partneralkalmazás neve" },
    { "LOGOUT_SUCCESS", "A felhasználó sikeresen kijelentkezett" },
    { "FA_LOGOUT_SUCCESS", "Sikeresen kijelentkezett" },
    { "LOGOUT_ERROR", "Kijelentkezési hiba" },

    { "INVALID_USERNAME", "Érvénytelen felhasználónevet adott meg. Próbálja újra." },
    { "FA_INVALID_USERNAME", "Érvénytelen bejelentkezés. " },

    { "FORGOT_PWD", "Elfelejtettem a jelszavamat" },
    { "REGISTER_ACCT", "Új fiók regisztrálása" },
    { "TRACK_REG", "Felhasználói regisztráció nyomon követése" },

    { "OAM-1", "A megadott felhasználónév vagy jelszó helytelen." },
    { "OAM-2", "A megadott felhasználónév vagy jelszó helytelen." },
    { "OAM-3", "Váratlan hiba történt a hitelesítőadatok feldolgozásakor. Próbálja meg újra a műveletet." },
    { "OAM-4", "Rendszerhiba történt. Lépjen kapcsolatba a rendszergazdával." },
    { "OAM-5", "A felhasználói fiók zárolva vagy letiltva van. Kérje a rendszergazda segítségét." },
    { "OAM-6", "A felhasználó elérte a munkamenetek maximálisan engedélyezett számát. Mielőtt újra megpróbálná a bejelentkezést, zárja be az egyik munkamenetet." },
    { "OAM-7", "Rendszerhiba. Próbálkozzon újra a művelettel. Ha a hiba megismétlődik, forduljon a rendszergazdához." },
    { "OAM-8", "A hitelesítés sikertelen. " },
    { "OAM-9", "Rendszerhiba. Próbálkozzon újra a művelettel. Ha a hiba megismétlődik, forduljon a rendszergazdához." },
    { "OAM-10", "A jelszó lejárt. Kérje a rendszergazda segítségét." },
    { "acct_lock_err", "Felhasználói bejegyzése zárolva van. Forduljon a rendszergazdához." },
    { "pwd_expired_err", "Jelszava lejárt. Értesítse erről a rendszergazdát" },
    { "auth_fail_exception", "A hitelesítés nem sikerült. Próbálja újra." },
    { "unexpected_exception", "Váratlan hiba történt. Próbálja meg újra." },
    { "internal_server_err", "Belső kiszolgálóhiba. Forduljon az adminisztrátorhoz." },
    { "DEFAULT_ERR_MESSAGE", "Rendszerhiba. Próbálkozzon újra a művelettel. Ha a hiba megismétlődik, forduljon a rendszergazdához." },


    { "CONTINUE", "Folytatás" },
    { "CHALLENGE_TITLE", "Jelszó-emlékeztető" },
    { "CHALLENGE_HEADER", "Biztonsága érdekében válaszoljon a következő biztonsági kérdésre." },
    { "LOADING_TITLE", "Betöltés..." },
    { "LOADING_MESSAGE", "Kérem, várjon! Betöltés..." },


    { "REGN_TITLE", "Regisztrálás" },
    { "REGN_HEADER", "Adja meg a biztonsági kérdéseket" },
    { "REGN_COMP_TITLE", "A regisztrálás befejeződött" },
    { "REGN_SUCCESS_MESSAGE", "Sikeresen regisztrálta a személyre szabott eszközét. Ezentúl soha ne jelentkezzen be, ha a képernyőn nem látja ezt az eszközt ..." },
    { "REGISTER_TITLE", "Regisztrálás" },
    { "SELECT_QUESTION", "Válassza ki a biztonsági kérdéseket/válaszokat" },
    { "SECURITY_DEVICE", "Az Ön biztonsági eszköze" },
    { "CONTACT_INFO", "Adja meg elérhetőségi adatait" },
    { "IMPERSONATION_CONSENT", "Megszemélyesítés jóváhagyása" },
    { "IMPERSONATION_CONSENT_MSG", "A megszemélyesítés munkamenet elindításánál tart. Ezt a jelszava megadásával jóvá kell hagynia." },
    { "IMPERSONATION_CONFIRM", "Jóváhagyás" },
    { "IMPERSONATION_CANCEL", "Mégse" },
    { "KEY_USERNAME", "Felhasználónév" },
    { "KEY_PASSWORD", "Jelszó" },
    { "KEY_TENANTNAME", "Bérlő neve" },


    { "CHANGE_PASSWORD_TITLE", "Jelszó módosítása" },
    { "OLD_PASSWORD", "Aktuális jelszó" },
    { "NEW_PASSWORD", "Új jelszó" },
    { "CONFIRM_PASSWORD", "Új jelszó megerősítése:" },
    { "CHANGE_PASSWORD", "Módosítás" },
    { "CHANGE_PASSWORD_DESC", "Jelszó módosítása" },
    { "CHANGE_SUCCESS_TITLE", "A jelszó megváltoztatása sikerült" },
    { "CHANGE_SUCCESS_MSG", "A jelszó megváltoztatása sikerült, így az új jelszót használja a bejelentkezéshez" },
    { "CHANGE_FAILURE", "Alapszabály-érvényesítési hiba" },
    { "CHANGE_ERROR", "A jelszó megváltoztatása nem sikerült. Ellenőrizze az aktuális jelszó helyességét. Ha a probléma továbbra is fennáll, kérje a rendszergazda segítségét." },
    { "CLICK", "A folytatáshoz kattintson ide" },
    { "CHANGE_ERROR_TITLE", "A jelszó megváltoztatása sikertelen" },
    { "USER_PSWD_WARNING", "Jelszava hamarosan lejár, hátralévő idő:" },
    { "USER_PSWD_DAY", "nap." },
    { "USER_PSWD_DAYS", "nap." },
  };
}
