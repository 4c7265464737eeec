/*
 * Supplies the Polish texts for the single sign-on server's pages, labels and error messages as a
 * Java resource bundle. ResourceBundle.getBundle chooses this class by its _pl suffix when the
 * requested locale's language is Polish, and then looks up values by key through
 * ListResourceBundle. On the first lookup, ListResourceBundle calls getContents and copies the
 * key/value pairs into a HashMap that serves all later lookups. A key not found here is passed to
 * the parent bundle that getBundle linked, if there is one. A key found nowhere makes getString or
 * getObject throw MissingResourceException. Every key and value in the table is a String, so
 * getString works for each entry.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection from its name, so it must stay public with a public
 * no-argument constructor, here the implicit one. Its simple name must stay the base name plus
 * _pl, or a Polish locale will not resolve to it.
 */
public class ServerMsg_pl extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup map, not on every getString, so
   * changes to the table are seen only if they happen before that first lookup.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, with no copy, so every instance of this bundle shares
    // one table and any caller holding the result holds that same table.
    return m_contents;
  }
  private static final Object[][] m_contents =
  {
    {
      "SSO","Jednokrotne logowanie (SSO)"
    }, 
    {
      "SSO_SERVER","Serwer jednokrotnego logowania (SSO)"
    },
    {
      "SIGN_IN","Proszę podać poniżej swoje uwierzytelnienia jednokrotnego logowania"
    },
    {
      "FA_SIGN_IN", "Zaloguj"
    },
    {
      "SIGN_OUT", "Wyloguj"
    },    
    {
      "USERNAME_LBL","Nazwa użytkownika"
    },
    {
      "FA_USERNAME_LBL", "ID użytkownika"
    },
    {
      "PASSWORD_LBL","Hasło"
    },
    {
      "TENANT_LBL", "Nazwa dzierżawcy"
    },
    {
      "SERVICE_GRP_LBL","Domena tożsamości"
    },
    {
      "SUBSCRIBER_LBL","Subskrybent"
    },
    {
      "COMPANY_LBL","Firma"
    },
    {
      "ENTER_USER_PASSWORD_LBL","Proszę podać swój ID użytkownika SSO (jednokrotne logowanie) i hasło. "
    },
    {
      "ERROR","Błąd"
    },
    {
      "HELP","Pomoc"
    },
    {
      "SKIP","Pomiń"
    },
    {
      "LOGIN","Zaloguj"
    },
    {
      "FA_LOGIN", " Logowanie"
    },
    {
      "WELCOME","Witamy"
    },
    {
      "LOGIN_TITLE","Logowanie - Oracle Access Manager 11g"
    },
    {
      "FA_LOGIN_TITLE", "Logowanie"
    },
    {
      "SELECT_LANG","Wybór języka"
    },    
    {
      "IMPERSONATION_CONSENT_TITLE", "Potwierdzenie uosabiania"
    },
    {
      "FOOTER_VERSION", "Oracle Access Manager, wersja: {0}"
    },
    {
      "COPYRIGHT_NOTICE","Copyright &copy; {0}, Oracle i/lub spółki powiązane. Wszelkie prawa zastrzeżone."
    },
    {
      "FA_COPYRIGHT_NOTICE", "Copyright © 2010, Oracle. Wszelkie prawa zastrzeżone."
    },
    {
      "LEGAL_NOTICE","Użycie tego serwisu bez upoważnienia jest zabronione i może spowodować pociągnięcie do odpowiedzialności cywilnej i karnej."
    },
    {
      "TRADEMARK","Oracle jest zastrzeżonym znakiem towarowym Oracle Corporation i/lub jej spółek powiązanych. Inne nazwy mogą być nazwami towarowymi odpowiednich właścicieli."
    },
    {
      "ABOUT_PRODUCT","Informacje o produkcie"
    },
    {
      "LEGAL_NOTICES","Uwagi prawne"
    },
    {
      "TERMS_OF_USE","Warunki użytkowania"
    },
    {
      "YOUR_PRIVACY_RIGHTS","Prawa w zakresie ochrony prywatności"
    },
    {
      "PRIVACY_STATEMENT","Oświadczenie o ochronie prywatności"
    },
    {
      "SINGLE_SIGN_OFF","Jednokrotne wylogowanie"
    },
    {
      "FA_SINGLE_SIGN_OFF", "Strona wylogowywania"
    },
    {
      "PARTNER_APP","Nazwa aplikacji partnerskiej"
    },
    {
      "LOGOUT_SUCCESS","Użytkownik został pomyślnie wylogowany"
    },
    {
      "FA_LOGOUT_SUCCESS", "Pomyślnie wylogowano"
    },
    {
      "LOGOUT_ERROR","błąd wylogowania"
    },
    {
      "INVALID_USERNAME","Podano niepoprawną nazwę użytkownika. Proszę ponowić próbę."
    },
    {
      "FA_INVALID_USERNAME", "Niepoprawny ID logowania. "
    },
    {
      "FORGOT_PWD","Nie pamiętam hasła"
    },
    {
      "REGISTER_ACCT","Rejestracja nowego konta"
    },
    {
      "TRACK_REG","Śledzenie rejestracji użytkownika"
    },
    {
      "OAM-1", "Podano niepoprawną nazwę użytkownika lub niepoprawne hasło"
    },
    {
      "OAM-2", "Podano niepoprawną nazwę użytkownika lub niepoprawne hasło"
    },
    {
      "OAM-3", "Wystąpił błąd podczas przetwarzania uwierzytelnień. Proszę spróbować ponownie."
    },
    {
      "OAM-4", "Błąd systemu. Proszę się skontaktować z administratorem systemu."
    },
    {
      "OAM-5", "Konto użytkownika jest zablokowane lub wyłączone. Proszę się skontaktować z administratorem systemu."
    },
    {
      "OAM-6","Użytkownik osiągnął już maksymalną dozwoloną liczbę sesji. Przed ponowieniem próby zalogowania się proszę zamknąć jedną z istniejących sesji."
    },
    {
      "OAM-7", "Błąd systemu. Proszę spróbować ponownie. Jeśli nadal będzie zwracany błąd, proszę się skontaktować z administratorem."
    },
    {
      "OAM-8", "Niepowodzenie identyfikacji. "
    },
    {
      "OAM-9", "Błąd systemu. Proszę spróbować ponownie. Jeśli nadal będzie zwracany błąd, proszę się skontaktować z administratorem."
    },
    {
      "OAM-10","Hasło wygasło. Proszę się skontaktować z administratorem systemu."
    },
    {
      "acct_lock_err", "Konto jest zablokowane. Proszę powiadomić administratora systemu."
    },
    {
      "pwd_expired_err", "Hasło wygasło. Proszę powiadomić administratora systemu."
    },
    {
      "auth_fail_exception", "Identyfikacja nie powiodła się. Proszę spróbować ponownie."
    },
    {
      "unexpected_exception", "Wystąpił nieoczekiwany błąd. Proszę ponowić próbę."
    },
    {
      "internal_server_err", "Wewnętrzny błąd serwera. Proszę się skontaktować z administratorem."
    },
    {
      "DEFAULT_ERR_MESSAGE", "Błąd systemu. Proszę spróbować ponownie. Jeśli nadal będzie zwracany błąd, proszę się skontaktować z administratorem."
    },
    {
      "CONTINUE", "Kontynuuj"
    },
    {
      "CHALLENGE_TITLE", "Przepytywanie"
    },
    {
      "CHALLENGE_HEADER", "Ze względu na bezpieczeństwo proszę udzielić odpowiedzi na następujące pytanie zabezpieczające."
    },
    {
      "LOADING_TITLE", "Ładowanie..."
    },
    {
      "LOADING_MESSAGE", "Proszę czekać. Ładowanie..."
    },
    {
      "REGN_TITLE", "Rejestracja"
    },
    {
      "REGN_HEADER", "Rejestrowanie pytań kontrolnych"
    },
    {
      "REGN_COMP_TITLE", "Rejestracja ukończona"
    },
    {
      "REGN_SUCCESS_MESSAGE", "Spersonalizowane urządzenie zostało pomyślnie zarejestrowane. Od tej pory proszę się nigdy nie rejestrować, gdy to urządzenie nie zostanie wyświetlone..."
    },
    {
      "REGISTER_TITLE", "Rejestracja"
    },
    {
      "SELECT_QUESTION", "Wybór pytań zabezpieczających i odpowiedzi"
    },
    {
      "SECURITY_DEVICE", "Pana/Pani urządzenie zabezpieczające"
    },
    {
      "CONTACT_INFO", "Proszę podać swoje informacje kontaktowe"
    },
    {
      "IMPERSONATION_CONSENT", "Potwierdzenie uosabiania"
    },
    {
      "IMPERSONATION_CONSENT_MSG", "Zaraz zostanie uruchomiona sesja uosabiania. Proszę potwierdzić, podając swoje hasło."
    },
    {
      "IMPERSONATION_CONFIRM", "Potwierdzenie"
    },
    {
      "IMPERSONATION_CANCEL", "Anuluj"
    },
    {
      "KEY_USERNAME", "Nazwa użytkownika"
    },
    {
      "KEY_PASSWORD", "Hasło"
    },
    {
      "KEY_TENANTNAME", "Nazwa dzierżawcy"
    },
    {
      "CHANGE_PASSWORD_TITLE", "Proszę zmienić swoje hasło"
    },
    {
      "OLD_PASSWORD", "Bieżące hasło"
    },
    {
      "NEW_PASSWORD", "Nowe hasło"
    },
    {
      "CONFIRM_PASSWORD", "Potwierdzenie nowego hasła:"
    },
    {
      "CHANGE_PASSWORD", "Zmień"
    },
    {
      "CHANGE_PASSWORD_DESC", "Proszę zmienić swoje hasło"
    },
    {
      "CHANGE_SUCCESS_TITLE", "Pomyślna zmiana hasła"
    },
    {
      "CHANGE_SUCCESS_MSG", "Hasło zostało pomyślnie zmienione; logując się, proszę używać nowego hasła"
    },
    {
      "CHANGE_FAILURE", "Błąd weryfikacji założeń systemowych"
    },
    {
      "CHANGE_ERROR", "Zmiana hasła zakończyła się błędem. Proszę się upewnić, że bieżące hasło jest właściwe. Jeśli problem będzie nadal występował, proszę się skontaktować z administratorem."
    },
    {
      "CLICK", "Aby kontynuować, proszę kliknąć tutaj"
    },
    {
      "CHANGE_ERROR_TITLE", "Nieudana zmiana hasła"
    },
    {
      "USER_PSWD_WARNING", "Hasło wygaśnie za"
    },
    {
      "USER_PSWD_DAY", "dzień."
    },
    {
      "USER_PSWD_DAYS", "dni."
    }
  };
}
