/*
 * Supplies German display text for the sign-in, sign-out, error, challenge, registration and
 * password-change pages as one fixed table of key/value string pairs. The ResourceBundle machinery
 * calls getContents to obtain the table and answers getString lookups from it. The table is the
 * class's only state. If the bundle is loaded through ResourceBundle.getBundle for a German locale
 * under the base name ServerMsg, a key missing here is looked up in the parent bundle next. Keys
 * are compared as exact, case-sensitive strings, so they must be spelled exactly as in the sibling
 * locale tables.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because the base class
 * turns the returned pairs into the lookup behind handleGetObject and getKeys. Unlike
 * ServerMsg_en, this class does not extend ServerMsg in Java. Any link to the base table therefore
 * comes only from the ResourceBundle parent chain, not from subclassing.
 */
public class ServerMsg_de extends ListResourceBundle
{
    /**
     * Gives the base class each row as a two-element array, with the key (a String) first and its
     * value second, which is the shape ListResourceBundle requires. The lookup holds one value per
     * key, so a key listed twice leaves only one of its values reachable. Each key should
     * therefore appear once.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle exposes the same rows. The field is filled during class initialization, which
        // finishes before any instance method can run. It is therefore never null here, even
        // though it is declared below this method.
        return m_contents;
    }

    private static final Object m_contents[][] = { 

        {"SSO","Single Sign-On"},
        {"SSO_SERVER","Single Sign-On-Server"},

        {"SIGN_IN","Geben Sie die Single Sign-On-Zugangsdaten unten ein"},
        {"FA_SIGN_IN","Anmelden"},
        {"SIGN_OUT","Abmelden"},
        {"USERNAME_LBL","Benutzername"},
        {"FA_USERNAME_LBL","Benutzer-ID"},
        {"PASSWORD_LBL","Kennwort"},
        {"TENANT_LBL","Inhaltsname"},
        {"SERVICE_GRP_LBL","Identity-Domain"},
        {"SUBSCRIBER_LBL","Abonnent"},
        {"COMPANY_LBL","Firma"},
        {"ENTER_USER_PASSWORD_LBL","Geben Sie die Single Sign-On-Benutzer-ID und das Kennwort ein. "},
        {"ERROR","Fehler"},
        {"HELP","Hilfe"},
        {"SKIP","\u00DCberspringen"},
        {"LOGIN","Anmelden"},
        {"FA_LOGIN","Anmelden"},
        {"WELCOME","Willkommen"},
        {"LOGIN_TITLE","Anmeldung - Oracle Access Manager 11g"},
        {"FA_LOGIN_TITLE","Anmelden"},
        {"SELECT_LANG","Sprache w\u00E4hlen"},
        {"IMPERSONATION_CONSENT_TITLE","Identit\u00E4tswechsel best\u00E4tigen"},
        {"FOOTER_VERSION","Oracle Access Manager, Version {0}"},
        {"COPYRIGHT_NOTICE","Copyright &copy; {0}, Oracle und/oder verbundenen Unternehmen. All rights reserved. Alle Rechte vorbehalten."},
        {"FA_COPYRIGHT_NOTICE","Copyright \u00A9 2010, Oracle. All rights reserved. Alle Rechte vorbehalten"},
        {"LEGAL_NOTICE","Die unbefugte Verwendung dieser Internetsite ist untersagt und wird sowohl straf- als auch zivilrechtlich verfolgt."},
        {"TRADEMARK","Oracle ist eine eingetragene Marke der Oracle Corporation und/oder ihrer verbundenen Unternehmen. Andere Namen und Bezeichnungen k\u00F6nnen Marken ihrer jeweiligen Inhaber sein."},
        {"ABOUT_PRODUCT","Info zum Produkt"},
        {"LEGAL_NOTICES","Rechtliche Hinweise"},
        {"TERMS_OF_USE","Terms of Use (Nutzungsbedingungen)"},
        {"YOUR_PRIVACY_RIGHTS","Ihre Datenschutzrechte"},
        {"PRIVACY_STATEMENT","Datenschutzhinweise"},
        {"SINGLE_SIGN_OFF","Single Sign-Off"},
        {"FA_SINGLE_SIGN_OFF","Abmeldeseite"},
        {"PARTNER_APP","Name der Partneranwendung"},
        {"LOGOUT_SUCCESS","Der Benutzer hat sich abgemeldet"},
        {"FA_LOGOUT_SUCCESS","Sie wurden erfolgreich abgemeldet"},
        {"LOGOUT_ERROR","Abmeldefehler"},
        {"INVALID_USERNAME","Sie haben einen ung\u00FCltigen Benutzernamen eingegeben. F\u00FChren Sie diesen Vorgang erneut aus."},
        {"FA_INVALID_USERNAME","Ung\u00FCltige Anmeldung."},
        {"FORGOT_PWD","Kennwort vergessen"},
        {"REGISTER_ACCT","Neuen Account registrieren"},
        {"TRACK_REG","Benutzerregistrierung \u00FCberwachen"},

        {"OAM-1","Es wurde ein falscher Benutzername oder ein falsches Kennwort angegeben"},
        {"OAM-2","Es wurde ein falscher Benutzername oder ein falsches Kennwort angegeben"},
        {"OAM-3","Unerwarteter Fehler beim Verarbeiten der Zugangsdaten aufgetreten. Wiederholen Sie die Aktion."},
        {"OAM-4","Systemfehler. Wenden Sie sich an den Systemadministrator."},
        {"OAM-5","Der Benutzeraccount ist gesperrt oder deaktiviert. Wenden Sie sich an den Systemadministrator."},
        {"OAM-6","Der Benutzer hat bereits den Grenzwert f\u00FCr die maximal zul\u00E4ssige Anzahl von Sessions erreicht. Schlie\u00DFen Sie eine der vorhandenen Sessions, bevor Sie erneut versuchen, sich anzumelden."},
        {"OAM-7","Systemfehler. Wiederholen Sie die Aktion. Wenn dieser Fehler weiterhin auftritt, wenden Sie sich an den Administrator."},
        {"OAM-8","Authentifizierung nicht erfolgreich."},
        {"OAM-9","Systemfehler. Wiederholen Sie die Aktion. Wenn dieser Fehler weiterhin auftritt, wenden Sie sich an den Administrator."},
        {"OAM-10","Das Kennwort ist abgelaufen. Wenden Sie sich an den Systemadministrator."},

        {"acct_lock_err","Ihr Account ist gesperrt. Benachrichtigen Sie den Systemadministrator."},
        {"pwd_expired_err","Ihr Kennwort ist abgelaufen. Wenden Sie sich an den Systemadministrator."},
        {"auth_fail_exception","Authentifizierung nicht erfolgreich. F\u00FChren Sie den Vorgang erneut aus."},
        {"unexpected_exception","Ein unerwarteter Fehler ist aufgetreten. Wiederholen Sie den Vorgang."},
        {"internal_server_err","Interner Serverfehler. Wenden Sie sich an den Administrator"},
        {"DEFAULT_ERR_MESSAGE","Systemfehler. Wiederholen Sie die Aktion. Wenn dieser Fehler weiterhin auftritt, wenden Sie sich an den Administrator."},

        {"CONTINUE","Weiter"},
        {"CHALLENGE_TITLE","Challenge"},
        {"CHALLENGE_HEADER","Beantworten Sie zur Sicherheit die folgenden Fragen."},
        {"LOADING_TITLE","Wird geladen..."},
        {"LOADING_MESSAGE","Bitte haben Sie einen Moment Geduld, wird geladen..."},
        {"REGN_TITLE","Registrierung"},
        {"REGN_HEADER","Registrieren Sie Ihre geheimen Kennwortfragen"},
        {"REGN_COMP_TITLE","Registrierung abgeschlossen"},
        {"REGN_SUCCESS_MESSAGE","Sie haben Ihr personalisiertes Ger\u00E4t erfolgreich registriert. Melden Sie sich ab jetzt nur an, wenn Ihr Ger\u00E4t angezeigt wird ..."},
        {"REGISTER_TITLE","Registrieren"},
        {"SELECT_QUESTION","W\u00E4hlen Sie Ihre Sichherheitsfragen/-antworten"},
        {"SECURITY_DEVICE","Ihr Sicherheitsger\u00E4t"},
        {"CONTACT_INFO","Geben Sie Ihre Kontaktinformationen an"},
        {"IMPERSONATION_CONSENT","Identit\u00E4tswechsel best\u00E4tigen"},
        {"IMPERSONATION_CONSENT_MSG","Sie sind dabei, eine Identit\u00E4tswechsel-Session zu starten. Geben Sie zur Best\u00E4tigung Ihr Kennwort ein."},
        {"IMPERSONATION_CONFIRM","Best\u00E4tigen"},
        {"IMPERSONATION_CANCEL","Abbrechen"},
        {"KEY_USERNAME","Benutzername"},
        {"KEY_PASSWORD","Kennwort"},
        {"KEY_TENANTNAME","Inhaltsname"},
        {"CHANGE_PASSWORD_TITLE","\u00C4ndern Sie Ihr Kennwort"},
        {"OLD_PASSWORD","Aktuelles Kennwort:"},
        {"NEW_PASSWORD","Neues Kennwort"},
        {"CONFIRM_PASSWORD","Neues Kennwort best\u00E4tigen:"},
        {"CHANGE_PASSWORD","\u00C4ndern"},
        {"CHANGE_PASSWORD_DESC","\u00C4ndern Sie Ihr Kennwort"},
        {"CHANGE_SUCCESS_TITLE","\u00C4ndern des Kennworts erfolgreich"},
        {"CHANGE_SUCCESS_MSG","\u00C4ndern des Kennworts war erfolgreich; verwenden Sie f\u00FCr die Anmeldung das neue Kennwort"},
        {"CHANGE_FAILURE","Policy-Validierungsfehler"},
        {"CHANGE_ERROR","Beim \u00C4ndern des Kennworts ist ein Fehler aufgetreten. Stellen Sie sicher, dass das aktuelle Kennwort richtig ist. Wenn das Problem weiterhin besteht, wenden Sie sich an den Administrator."},
        {"CLICK","Klicken Sie hier, um fortzufahren"},
        {"CHANGE_ERROR_TITLE","Kennwort konnte nicht ge\u00E4ndert werden"},

        {"USER_PSWD_WARNING","Ihr Kennwort l\u00E4uft ab in"},
        {"USER_PSWD_DAY","Tag."},
        {"USER_PSWD_DAYS","Tagen."}

    };

}
