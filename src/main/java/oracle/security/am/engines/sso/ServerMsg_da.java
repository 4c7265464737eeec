/*
 * Supplies the Danish versions of the same keyed single sign-on page strings. ResourceBundle
 * resolves them when the requested language is da, going by the _da suffix on the class name. The
 * key set mirrors the other locale classes, so a page can switch language without changing which
 * keys it asks for. The table is read once by ListResourceBundle and served from its internal map
 * afterwards. Any key this table omits falls back to the parent bundle, if one defines it.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only member needed is getContents. Key handling, caching and
 * parent fallback all come from the superclass.
 */
public class ServerMsg_da extends ListResourceBundle {

  /**
   * Gives ListResourceBundle its two-column key/value rows. Neither column may be null in any row,
   * and the first column must be a String, or building the lookup map fails with an exception.
   */
  public Object[][] getContents() {
    // Returns the same static table on every call. The table is built once when the class
    // initialises.
    return m_contents;
  }

  private static final Object m_contents[][] = {
  
	// Common strings
	{"SSO", "Single Sign-On"},
	{"SSO_SERVER", "Single Sign-On-server"},
	{"SIGN_IN", "Indtast dine Single Sign-On-ID-oplysninger nedenfor."},
	{"FA_SIGN_IN", "Log på"},
    {"SIGN_OUT", "Log af"},
    {"USERNAME_LBL", "Brugernavn"},
    {"FA_USERNAME_LBL", "Bruger-ID"},
    {"PASSWORD_LBL", "Adgangskode"},
	{"TENANT_LBL", "Tenant-navn"}, 
	{"SERVICE_GRP_LBL", "Identitetsdomæne"},	
	{"SUBSCRIBER_LBL", "Abonnent"},
    {"COMPANY_LBL", "Firma"},		
	{"ENTER_USER_PASSWORD_LBL", "Indtast dit Single Sign-On-brugernavn og din Single-Sign-On-adgangskode. "},
    {"ERROR", "Fejl"},
    {"HELP", "Hjælp"},
    {"SKIP", "Spring over"},
    {"LOGIN", "Logon"},
	{"FA_LOGIN", " Log på"},
    {"WELCOME", "Velkommen"},
    {"LOGIN_TITLE", "Log på - Oracle Access Manager 11g"},
	{"FA_LOGIN_TITLE", "Log på"},
	{"SELECT_LANG","Vælg sprog"},
	{"IMPERSONATION_CONSENT_TITLE","Bekræft personifikation"},
	{"FOOTER_VERSION","Oracle Access Manager version: {0}"},
	{"COPYRIGHT_NOTICE","Copyright &copy; {0}, Oracle og/eller Oracles associerede selskaber. Alle rettigheder forbeholdes."},
	{"FA_COPYRIGHT_NOTICE","Copyright © 2010, Oracle. Alle rettigheder forbeholdes"},
    {"LEGAL_NOTICE", "Uautoriseret brug af dette websted er ikke tilladt og vil eventuelt blive retsforfulgt."},	
    {"TRADEMARK", "Oracle er et registreret varemærke tilhørende Oracle Corporation og/eller Oracle Corporations associerede selskaber. Andre navne kan være varemærker tilhørende de respektive ejere."},
	{"ABOUT_PRODUCT", "Om produktet"},
	{"LEGAL_NOTICES", "Juridiske bemærkninger"},
    {"TERMS_OF_USE", "Vilkår for anvendelse"},
    {"YOUR_PRIVACY_RIGHTS", "Dine rettigheder i forhold til fortrolighed"},
    {"PRIVACY_STATEMENT", "Fortrolighedserklæring"},	
	
	// for SSO single sign off page
    {"SINGLE_SIGN_OFF","Single Sign-Off"},
	{"FA_SINGLE_SIGN_OFF","Log af-side"},
	{"PARTNER_APP","Navn på partnerapplikation"},
	{"LOGOUT_SUCCESS","Bruger er logget af"},
	{"FA_LOGOUT_SUCCESS","Du er logget af"},
	{"LOGOUT_ERROR","log af-fejl"},

  	// for SSO login page
  	{"INVALID_USERNAME", "Du har indtastet et ugyldigt brugernavn. Prøv igen."},
  	{"FA_INVALID_USERNAME", "Ugyldigt logon. "},
  	{"FORGOT_PWD", "Har du glemt din adgangskode?"},
  	{"REGISTER_ACCT", "Registrér ny konto"},
	{"TRACK_REG", "Spor brugerregistrering"},
		
	// for SSO Response codes
	{"OAM-1", "Der blev angivet et forkert brugernavn eller en forkert adgangskode"},
	{"OAM-2", "Der blev angivet et forkert brugernavn eller en forkert adgangskode"},
	{"OAM-3", "Der opstod en uventet fejl under behandling af ID-oplysninger. Prøv at gentage handlingen."},
	{"OAM-4", "Systemfejl: Kontakt systemadministratoren."},
	{"OAM-5", "Brugerkontoen er låst eller deaktiveret. Kontakt systemadministratoren."},
	{"OAM-6", "Brugeren har allerede brugt det maksimalt tilladte antal sessioner. Luk en af de eksisterende sessioner, før du prøver at logge på igen."},
	{"OAM-7", "Systemfejl. Gentag handlingen. Kontakt administratoren, hvis du fortsat får vist fejlen."},
	{"OAM-8", "Autentificering fejlede."},
	{"OAM-9", "Systemfejl. Gentag handlingen. Kontakt administratoren, hvis du fortsat får vist fejlen."},
	{"OAM-10", "Adgangskoden er udløbet. Kontakt systemadministratoren."},
	
	// One off Error Responses
	{"acct_lock_err", "Din konto er låst. Kontakt systemadministratoren."},
	{"pwd_expired_err", "Din adgangskode er udløbet. Kontakt systemadministratoren."},
	{"auth_fail_exception", "Autentificering fejlede. Prøv igen."},
	{"unexpected_exception", "Der opstod en uventet fejl. Prøv igen."},
	{"internal_server_err", "Intern serverfejl. Kontakt administratoren."},	
	{"DEFAULT_ERR_MESSAGE", "Systemfejl. Gentag handlingen. Kontakt administratoren, hvis du fortsat får vist fejlen."},
	
	// Text strings for AuthnChallenge Page
	{"CONTINUE", "Fortsæt"},
	{"CHALLENGE_TITLE", "Test"},
	{"CHALLENGE_HEADER", "Besvar følgende sikkerhedsspørgsmål af sikkerhedsmæssige årsager."},
	{"LOADING_TITLE", "Indlæser..."},
  	{"LOADING_MESSAGE", "Vent! Indlæser..."},
		
	// Text strings for OIA / QnA registration pages
	{"REGN_TITLE", "Registrering"},
  	{"REGN_HEADER", "Registrér dine testspørgsmål"},
  	{"REGN_COMP_TITLE", "Registrering er udført"},
  	{"REGN_SUCCESS_MESSAGE", "Du har registreret din tilpassede enhed. Fra nu af skal du kun logge på, hvis du får vist din enhed ..."},
  	{"REGISTER_TITLE", "Registrér"},
  	{"SELECT_QUESTION", "Vælg dine sikkerhedsspørgsmål/svar"},
	{"SECURITY_DEVICE", "Din sikkerhedsenhed"},
	
	// Common strings 
	{"CONTACT_INFO", "Angiv dine kontaktoplysninger"},

	// Common strings for password management
	{"IMPERSONATION_CONSENT","Bekræft personifikation"},
	{"IMPERSONATION_CONSENT_MSG","Du er ved at starte en personifikations-session. Bekræft ved at angive din adgangskode."},
	{"IMPERSONATION_CONFIRM","Bekræft"},
	{"IMPERSONATION_CANCEL","Annullér"},
	{"KEY_USERNAME","Brugernavn"},
	{"KEY_PASSWORD","Adgangskode"},
	{"KEY_TENANTNAME","Tenant-navn"},
		
	{"CHANGE_PASSWORD_TITLE","Ændr din adgangskode"},
    {"OLD_PASSWORD", "Nuværende adgangskode"},
    {"NEW_PASSWORD", "Ny adgangskode"},
	{"CONFIRM_PASSWORD", "Bekræft ny adgangskode:"},	
	{"CHANGE_PASSWORD", "Ændr"},
	{"CHANGE_PASSWORD_DESC", "Ændr din adgangskode"},
	{"CHANGE_SUCCESS_TITLE", "Ændring af adgangskode er udført"}, 
	{"CHANGE_SUCCESS_MSG", "Ændring af adgangskode er udført. Brug den ny adgangskode til at logge på"},
	{"CHANGE_FAILURE", "Valideringsfejl for politik"},
	{"CHANGE_ERROR","Der opstod fejl under ændring af adgangskoden. Sørg for, at den aktuelle adgangskode er korrekt. Hvis problemet fortsætter, skal du kontakte administratoren."},
	{"CLICK", "Klik her for at fortsætte"},
	{"CHANGE_ERROR_TITLE","Ændring af adgangskode fejlede"},
    {"USER_PSWD_WARNING", "Din adgangskode udløber om"},
	{"USER_PSWD_DAY","dag."},
    {"USER_PSWD_DAYS","dage."}
};
}
