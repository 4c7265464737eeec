/*
 * Supplies Spanish display text for the same page labels, error codes and password-change messages
 * as the other locale tables, held in one static array of key/value pairs. ListResourceBundle asks
 * getContents for that array and serves getString and getObject lookups from it. Nothing else is
 * stored or computed. When ResourceBundle.getBundle resolves a Spanish locale for the base name
 * ServerMsg, this class is chosen by its _es suffix, and keys it lacks are looked up in its parent
 * bundle. A key renamed here but not in the base table, or the reverse, changes which text a page
 * shows.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle leaves only the table to supply. Key enumeration and lookup come
 * from the base class, which builds its map from the returned rows. This class extends
 * ListResourceBundle directly, as ServerMsg_de does, not ServerMsg as ServerMsg_en does. Any
 * fallback to base-table text therefore depends on getBundle's parent chaining, not on Java
 * inheritance.
 */
public class ServerMsg_es extends ListResourceBundle
{
    /**
     * Each row handed back is a pair: index 0 is the String key and index 1 is the value returned
     * for it. The base class keeps one value per key, so adding a row whose key already exists
     * does not add a second entry. Keep keys unique when adding rows.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call and from every instance; no copy is
        // made. Class initialization fills m_contents before this method can first run, so its
        // position below the method does not matter.
        return m_contents;
    }

    private static final Object m_contents[][] = { 

        {"SSO","Single Sign-On"},
        {"SSO_SERVER","Servidor de Single Sign-On"},

        {"SIGN_IN","Introduzca sus credenciales de Single Sign-On a continuaci\u00F3n"},
        {"FA_SIGN_IN","Conectar"},
        {"SIGN_OUT","Desconectar"},
        {"USERNAME_LBL","Usuario"},
        {"FA_USERNAME_LBL","Identificador de Usuario"},
        {"PASSWORD_LBL","Contrase\u00F1a"},
        {"TENANT_LBL","Nombre del Objeto Contenido"},
        {"SERVICE_GRP_LBL","Dominio de Identity"},
        {"SUBSCRIBER_LBL","Suscriptor"},
        {"COMPANY_LBL","Compa\u00F1\u00EDa"},
        {"ENTER_USER_PASSWORD_LBL","Introduzca su identificador de usuario y contrase\u00F1a de conexi\u00F3n \u00FAnica. "},
        {"ERROR","Error"},
        {"HELP","Ayuda"},
        {"SKIP","Ignorar"},
        {"LOGIN","Conectar"},
        {"FA_LOGIN"," Conexi\u00F3n"},
        {"WELCOME","Bienvenido"},
        {"LOGIN_TITLE","Conexi\u00F3n: Oracle Access Manager 11g"},
        {"FA_LOGIN_TITLE","Conexi\u00F3n"},
        {"SELECT_LANG","Seleccionar Idioma"},
        {"IMPERSONATION_CONSENT_TITLE","Confirmar Suplantaci\u00F3n"},
        {"FOOTER_VERSION","Versi\u00F3n de Oracle Access Manager: {0}"},
        {"COPYRIGHT_NOTICE","Copyright &copy; {0}, Oracle  y/o sus subsidiarias. Todos los Derechos Reservados."},
        {"FA_COPYRIGHT_NOTICE","Copyright \u00A9 2010, Oracle. Todos los derechos reservados"},
        {"LEGAL_NOTICE","El uso no autorizado de esta direcci\u00F3n est\u00e1 prohibido y puede estar sujeto a acciones civiles y penales."},
        {"TRADEMARK","Oracle es una marca comercial registrada de Oracle Corporation y/o sus subsidiarias. Todos los dem\u00e1s nombres pueden ser marcas comerciales de sus respectivos propietarios."},
        {"ABOUT_PRODUCT","Acerca del Producto"},
        {"LEGAL_NOTICES","Avisos Legales"},
        {"TERMS_OF_USE","T\u00E9rminos de Uso"},
        {"YOUR_PRIVACY_RIGHTS","Derechos de Privacidad"},
        {"PRIVACY_STATEMENT","Declaraci\u00F3n de Privacidad"},
        {"SINGLE_SIGN_OFF","Desconexi\u00F3n de Single Sign-On"},
        {"FA_SINGLE_SIGN_OFF","P\u00E1gina de Desconexi\u00F3n"},
        {"PARTNER_APP","Nombre de la Aplicaci\u00F3n Asociada"},
        {"LOGOUT_SUCCESS","El usuario se ha desconectado correctamente"},
        {"FA_LOGOUT_SUCCESS","Se ha desconectado correctamente"},
        {"LOGOUT_ERROR","error de desconexi\u00F3n"},
        {"INVALID_USERNAME","El nombre de usuario introducido no es v\u00E1lido. Vuelva a intentarlo."},
        {"FA_INVALID_USERNAME","Conexi\u00F3n no v\u00E1lida. "},
        {"FORGOT_PWD","Contrase\u00f1a Olvidada"},
        {"REGISTER_ACCT","Registrar Nueva Cuenta"},
        {"TRACK_REG","Seguimiento de Registro de Usuario"},

        {"OAM-1","Se ha especificado un nombre de usuario o contrase\u00f1a incorrectos"},
        {"OAM-2","Se ha especificado un nombre de usuario o contrase\u00f1a incorrectos"},
        {"OAM-3","Se ha producido un error inesperado al procesar las credenciales. Vuelva a intentar esta acci\u00f3n."},
        {"OAM-4","Error del sistema. P\u00f3ngase en contacto con el administrador del sistema."},
        {"OAM-5","La cuenta de usuario est\u00e1 bloqueada o desactivada. P\u00f3ngase en contacto con el administrador del sistema."},
        {"OAM-6","El usuario ya ha alcanzado el n\u00famero m\u00e1ximo permitido de sesiones. Cierre una de las sesiones existentes antes de intentar volver a conectarse."},
        {"OAM-7","Error del sistema. Vuelva a intentar la acci\u00f3n. Si sigue obteniendo este error, p\u00f3ngase en contacto con el administrador."},
        {"OAM-8","Fallo de autenticaci\u00f3n. "},
        {"OAM-9","Error del sistema. Vuelva a intentar la acci\u00f3n. Si sigue obteniendo este error, p\u00f3ngase en contacto con el administrador."},
        {"OAM-10","La contrase\u00f1a ha caducado. P\u00f3ngase en contacto con el administrador del sistema."},

        {"acct_lock_err","La cuenta est\u00e1 bloqueada. Notifique al Administrador del Sistema."},
        {"pwd_expired_err","La contrase\u00f1a ha caducado. Notifique al administrador del sistema."},
        {"auth_fail_exception","Fallo de autenticaci\u00f3n. Vuelva a intentarlo."},
        {"unexpected_exception","Se ha producido un error inesperado. Vuelva a intentarlo."},
        {"internal_server_err","Error interno del servidor. P\u00f3ngase en contacto con el administrador."},
        {"DEFAULT_ERR_MESSAGE","Error del sistema. Vuelva a intentar la acci\u00f3n. Si sigue obteniendo este error, p\u00f3ngase en contacto con el administrador."},

        {"CONTINUE","Continuar"},
        {"CHALLENGE_TITLE","Comprobaci\u00F3n"},
        {"CHALLENGE_HEADER","Por su seguridad, conteste la siguiente pregunta de seguridad."},
        {"LOADING_TITLE","Cargando..."},
        {"LOADING_MESSAGE","Espere, cargando..."},
        {"REGN_TITLE","Registro"},
        {"REGN_HEADER","Registre las preguntas de comprobaci\u00F3n"},
        {"REGN_COMP_TITLE","Registro Terminado"},
        {"REGN_SUCCESS_MESSAGE","Ha registrado correctamente su dispositivo personalizado. A partir de ahora, no deber\u00E1 conectarse a no ser que aparezca su dispositivo..."},
        {"REGISTER_TITLE","Registrarse"},
        {"SELECT_QUESTION","Seleccionar Preguntas y Respuestas de Seguridad"},
        {"SECURITY_DEVICE","Dispositivo de Seguridad del Usuario"},
        {"CONTACT_INFO","Proporcione su informaci\u00F3n de contacto"},
        {"IMPERSONATION_CONSENT","Confirmar Suplantaci\u00F3n"},
        {"IMPERSONATION_CONSENT_MSG","Va a iniciar una sesi\u00F3n de suplantaci\u00F3n. Confirme la operaci\u00F3n con su contrase\u00F1a."},
        {"IMPERSONATION_CONFIRM","Confirmar"},
        {"IMPERSONATION_CANCEL","Cancelar"},
        {"KEY_USERNAME","Nombre de Usuario"},
        {"KEY_PASSWORD","Contrase\u00F1a"},
        {"KEY_TENANTNAME","Nombre del Objeto Contenido"},
        {"CHANGE_PASSWORD_TITLE","Cambiar Contrase\u00F1a"},
        {"OLD_PASSWORD","Contrase\u00F1a Actual"},
        {"NEW_PASSWORD","Contrase\u00F1a Nueva"},
        {"CONFIRM_PASSWORD","Confirmar Nueva Contrase\u00F1a:"},
        {"CHANGE_PASSWORD","Cambiar"},
        {"CHANGE_PASSWORD_DESC","Cambiar Contrase\u00F1a"},
        {"CHANGE_SUCCESS_TITLE","Cambio de contrase\u00F1a correcto"},
        {"CHANGE_SUCCESS_MSG","La contrase\u00F1a se ha cambiado correctamente; utilice la nueva contrase\u00F1a para conectarse"},
        {"CHANGE_FAILURE","Error de validaci\u00F3n de pol\u00edtica"},
        {"CHANGE_ERROR","Error al cambiar la contrase\u00F1a. Aseg\u00farese de que la contrase\u00F1a actual sea correcta. Si el problema contin\u00faa, p\u00f3ngase en contacto con el administrador."},
        {"CLICK","Haga clic aqu\u00ED para continuar"},
        {"CHANGE_ERROR_TITLE","Fallo de cambio de contrase\u00F1a"},

        {"USER_PSWD_WARNING","La contrase\u00F1a caducar\u00E1 dentro de"},
        {"USER_PSWD_DAY","d\u00EDa."},
        {"USER_PSWD_DAYS","d\u00EDas."}

    };

}
