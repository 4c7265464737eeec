/*
 * Supplies the Chinese (Taiwan, zh_TW) user-facing texts for the single sign-on server as a
 * ListResourceBundle, where each row of one static table pairs a lookup key with its display
 * string. ResourceBundle selects this class for the zh_TW locale by its name suffix within the
 * ServerMsg family. It calls getContents when a key is first needed and keeps the pairs, so the
 * table is the only state. Keys fall into groups: labels, footer and legal texts, OAM-n error
 * codes, lower-case authenticator error keys, and texts for challenge, loading, registration,
 * impersonation and password change.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

public class ServerMsg_zh_TW extends ListResourceBundle {
  /**
   * Returns the same static array on every call rather than building a new one. ListResourceBundle
   * reads it when first asked for a key and copies the pairs into its own lookup map. Later
   * changes to the array through this reference are therefore not guaranteed to reach lookups.
   */
  public Object[][] getContents() {
    // Every row must hold a non-null String key and a non-null value. A null in either slot makes
    // ListResourceBundle throw NullPointerException while loading, which fails every lookup in
    // this bundle, not just that key. If a key were listed twice, the later row's value would
    // replace the earlier one.
    return m_contents;
  }

  private static final Object[][] m_contents = {
    {"SSO", "Single Sign-On"},
    {"SSO_SERVER", "Single Sign-On \u4f3a\u670d\u5668"},
    {"SIGN_IN", "\u8acb\u5728\u4e0b\u65b9\u8f38\u5165 Single Sign-On \u8b49\u660e\u8cc7\u6599"},
    {"FA_SIGN_IN", "\u767b\u5165"},
    {"SIGN_OUT", "\u767b\u51fa"},
    {"USERNAME_LBL", "\u4f7f\u7528\u8005\u540d\u7a31"},
    {"FA_USERNAME_LBL", "\u4f7f\u7528\u8005 ID"},
    {"PASSWORD_LBL", "\u5bc6\u78bc"},
    {"TENANT_LBL", "\u7528\u6236\u540d\u7a31"},
    {"SERVICE_GRP_LBL", "\u8b58\u5225\u7db2\u57df"},
    {"SUBSCRIBER_LBL", "\u8a02\u95b1\u8005"},
    {"COMPANY_LBL", "\u516c\u53f8"},
    {"ENTER_USER_PASSWORD_LBL", "\u8f38\u5165\u60a8\u7684\u55ae\u4e00\u767b\u5165\u4f7f\u7528\u8005 ID \u8207\u5bc6\u78bc. "},
    {"ERROR", "\u932f\u8aa4"},
    {"HELP", "\u8aaa\u660e"},
    {"SKIP", "\u7565\u904e"},
    {"LOGIN", "\u767b\u5165"},
    {"FA_LOGIN", " \u767b\u5165"},
    {"WELCOME", "\u6b61\u8fce\u4f7f\u7528"},
    {"LOGIN_TITLE", "\u767b\u5165 - Oracle Access Manager 11g"},
    {"FA_LOGIN_TITLE", "\u767b\u5165"},
    {"SELECT_LANG",  "\u9078\u53d6\u8a9e\u8a00"},
    {"IMPERSONATION_CONSENT_TITLE", "\u78ba\u8a8d\u6a21\u64ec"},

    {"FOOTER_VERSION",      "Oracle Access Manager \u7248\u672c: {0}"},
    {"COPYRIGHT_NOTICE",    "\u7248\u6b0a\u6240\u6709 &copy; {0}, Oracle \u548c (\u6216) \u5176\u95dc\u4fc2\u516c\u53f8. \u4fdd\u7559\u4e00\u5207\u6b0a\u5229."},
    {"FA_COPYRIGHT_NOTICE", "\u7248\u6b0a\u6240\u6709 (c) 2010, Oracle. \u4fdd\u7559\u4e00\u5207\u6b0a\u5229."},
    {"LEGAL_NOTICE",        "\u672a\u7d93\u6388\u6b0a\u4fbf\u4f7f\u7528\u6b64\u7db2\u7ad9\u6703\u5c0e\u81f4\u6c11\u4e8b\u548c\u5211\u4e8b\u8cac\u4efb."},
    {"TRADEMARK",            "Oracle \u662f Oracle Corporation \u548c (\u6216) \u5176\u95dc\u4fc2\u516c\u53f8\u7684\u8a3b\u518a\u5546\u6a19. \u5176\u4ed6\u540d\u7a31\u70ba\u5404\u5546\u6a19\u6301\u6709\u4eba\u6240\u64c1\u6709\u4e4b\u5546\u6a19."},


    {"ABOUT_PRODUCT","\u95dc\u65bc\u7522\u54c1"},
    {"LEGAL_NOTICES","\u6cd5\u5f8b\u6ce8\u610f\u4e8b\u9805"},
    {"TERMS_OF_USE","\u4f7f\u7528\u689d\u6b3e"},
    {"YOUR_PRIVACY_RIGHTS","\u60a8\u7684\u96b1\u79c1\u6b0a"},
    {"PRIVACY_STATEMENT","\u96b1\u79c1\u6b0a\u8072\u660e"},
    {"SINGLE_SIGN_OFF",     "Single Sign-Off"},
    {"FA_SINGLE_SIGN_OFF",     "\u767b\u51fa\u9801\u9762"},
    {"PARTNER_APP",         "\u5925\u4f34\u61c9\u7528\u7a0b\u5f0f\u540d\u7a31"},
    {"LOGOUT_SUCCESS", "\u4f7f\u7528\u8005\u5df2\u9806\u5229\u767b\u51fa"},
    {"FA_LOGOUT_SUCCESS", "\u60a8\u5df2\u7d93\u9806\u5229\u767b\u51fa"},
    {"LOGOUT_ERROR", "\u767b\u51fa\u932f\u8aa4"},
    {"INVALID_USERNAME", "\u8f38\u5165\u7684\u4f7f\u7528\u8005\u540d\u7a31\u7121\u6548. \u8acb\u518d\u8f38\u5165\u4e00\u6b21."},
    {"FA_INVALID_USERNAME", "\u7121\u6548\u7684\u767b\u5165. "},
    // Action Links
    {"FORGOT_PWD",  "\u5fd8\u8a18\u5bc6\u78bc"},
    {"REGISTER_ACCT", "\u8a3b\u518a\u65b0\u5e33\u6236"},
    {"TRACK_REG", "\u8ffd\u8e64\u4f7f\u7528\u8005\u8a3b\u518a"},

    // error messages beginning with error code
    {"OAM-1", "\u6307\u5b9a\u7684\u300c\u4f7f\u7528\u8005\u540d\u7a31\u300d\u6216\u300c\u5bc6\u78bc\u300d\u4e0d\u6b63\u78ba"},
    {"OAM-2", "\u6307\u5b9a\u7684\u300c\u4f7f\u7528\u8005\u540d\u7a31\u300d\u6216\u300c\u5bc6\u78bc\u300d\u4e0d\u6b63\u78ba"},
    {"OAM-3", "\u8655\u7406\u8b49\u660e\u8cc7\u6599\u6642\u767c\u751f\u672a\u9810\u671f\u7684\u932f\u8aa4. \u8acb\u91cd\u8a66\u4e00\u6b21\u52d5\u4f5c!"},
    {"OAM-4", "\u7cfb\u7d71\u932f\u8aa4. \u8acb\u6d3d\u8a62\u300c\u7cfb\u7d71\u7ba1\u7406\u54e1\u300d."},
    {"OAM-5", "\u4f7f\u7528\u8005\u5e33\u6236\u88ab\u9396\u5b9a\u6216\u5df2\u505c\u7528. \u8acb\u6d3d\u8a62\u300c\u7cfb\u7d71\u7ba1\u7406\u54e1\u300d."},
    {"OAM-6", "\u4f7f\u7528\u8005\u5df2\u9054\u5141\u8a31\u7684\u968e\u6bb5\u4f5c\u696d\u6578\u76ee\u4e0a\u9650.  "
                                            +  "\u8acb\u5148\u95dc\u9589\u5176\u4e2d\u4e00\u500b\u73fe\u6709\u7684\u968e\u6bb5\u4f5c\u696d, \u518d\u5617\u8a66\u767b\u5165."},
    {"OAM-7", "\u7cfb\u7d71\u932f\u8aa4. \u8acb\u91cd\u8a66\u60a8\u7684\u52d5\u4f5c. \u82e5\u6301\u7e8c\u767c\u751f\u6b64\u932f\u8aa4, \u8acb\u6d3d\u8a62\u300c\u7ba1\u7406\u54e1\u300d."},

    // server error messages
    {"OAM-8", "\u8a8d\u8b49\u5931\u6557. "},
    {"OAM-9", "\u7cfb\u7d71\u932f\u8aa4. \u8acb\u91cd\u8a66\u60a8\u7684\u52d5\u4f5c. \u82e5\u6301\u7e8c\u767c\u751f\u6b64\u932f\u8aa4, \u8acb\u6d3d\u8a62\u300c\u7ba1\u7406\u54e1\u300d."},
    {"OAM-10", "\u5bc6\u78bc\u5df2\u7d93\u904e\u671f. \u8acb\u6d3d\u8a62\u7cfb\u7d71\u7ba1\u7406\u54e1."},

    // Authenticator Errors
    {"acct_lock_err", "\u60a8\u7684\u5e33\u6236\u5df2\u88ab\u9396\u5b9a. \u8acb\u901a\u77e5\u7cfb\u7d71\u7ba1\u7406\u54e1."},
    {"pwd_expired_err", "\u60a8\u7684\u5bc6\u78bc\u5df2\u7d93\u904e\u671f. \u8acb\u901a\u77e5\u7cfb\u7d71\u7ba1\u7406\u54e1."},
    {"auth_fail_exception", "\u8a8d\u8b49\u5931\u6557. \u8acb\u518d\u8a66\u4e00\u6b21."},
    {"unexpected_exception", "\u767c\u751f\u672a\u9810\u671f\u7684\u932f\u8aa4. \u8acb\u518d\u8a66\u4e00\u6b21."},
    {"internal_server_err", "\u5167\u90e8\u4f3a\u670d\u5668\u932f\u8aa4. \u8acb\u6d3d\u8a62\u7ba1\u7406\u54e1."},
    {"DEFAULT_ERR_MESSAGE", "\u7cfb\u7d71\u932f\u8aa4. \u8acb\u91cd\u8a66\u60a8\u7684\u52d5\u4f5c. \u82e5\u6301\u7e8c\u767c\u751f\u6b64\u932f\u8aa4, \u8acb\u6d3d\u8a62\u300c\u7ba1\u7406\u54e1\u300d."},


    // Challenge page
    {"CONTINUE", "\u7e7c\u7e8c"},
    {"CHALLENGE_TITLE", "\u67e5\u554f"},
    {"CHALLENGE_HEADER", "\u70ba\u4e86\u5b89\u5168\u8d77\u898b, \u8acb\u56de\u7b54\u4e0b\u5217\u5b89\u5168\u554f\u984c."},

    // Loading Page
    {"LOADING_TITLE", "\u8f09\u5165\u4e2d..."},
    {"LOADING_MESSAGE", "\u8f09\u5165\u4e2d, \u8acb\u7a0d\u5019..."},

    // Registration Page Message
    {"REGN_TITLE", "\u8a3b\u518a"},
    {"REGN_HEADER", "\u8a3b\u518a\u60a8\u7684\u5b89\u5168\u63d0\u793a\u554f\u984c"},
    {"REGN_COMP_TITLE", "\u8a3b\u518a\u5b8c\u6210"},
    {"REGN_SUCCESS_MESSAGE", "\u60a8\u5df2\u7d93\u6210\u529f\u8a3b\u518a\u500b\u4eba\u5316\u88dd\u7f6e. \u5f9e\u73fe\u5728\u8d77\u6bcb\u9808\u767b\u5165, \u9664\u975e\u770b\u5230\u88dd\u7f6e\u986f\u793a ..."},
    {"REGISTER_TITLE", "\u8a3b\u518a"},
    {"SELECT_QUESTION", "\u9078\u53d6\u60a8\u7684\u5b89\u5168\u554f\u984c/\u89e3\u7b54"},
    {"SECURITY_DEVICE", "\u60a8\u7684\u5b89\u5168\u88dd\u7f6e"},
    {"CONTACT_INFO", "\u63d0\u4f9b\u60a8\u7684\u806f\u7d61\u8cc7\u8a0a"},

    {"IMPERSONATION_CONSENT", "\u78ba\u8a8d\u6a21\u64ec"},
    {"IMPERSONATION_CONSENT_MSG", "\u60a8\u5373\u5c07\u555f\u52d5\u300c\u6a21\u64ec\u968e\u6bb5\u4f5c\u696d\u300d. \u8acb\u63d0\u4f9b\u60a8\u7684\u5bc6\u78bc\u4f86\u9032\u884c\u78ba\u8a8d."},
    {"IMPERSONATION_CONFIRM", "\u78ba\u8a8d"},
    {"IMPERSONATION_CANCEL", "\u53d6\u6d88"},

    {"KEY_USERNAME",    "\u4f7f\u7528\u8005\u540d\u7a31"},
    {"KEY_PASSWORD",    "\u5bc6\u78bc"},
    {"KEY_TENANTNAME",  "\u7528\u6236\u540d\u7a31"},

    {"CHANGE_PASSWORD_TITLE", "\u8b8a\u66f4\u60a8\u7684\u5bc6\u78bc"},
    {"OLD_PASSWORD", "\u76ee\u524d\u7684\u5bc6\u78bc"},
    {"NEW_PASSWORD", "\u65b0\u5bc6\u78bc"},
    {"CONFIRM_PASSWORD", "\u78ba\u8a8d\u65b0\u5bc6\u78bc:"},
    {"CHANGE_PASSWORD", "\u8b8a\u66f4"},
    {"CHANGE_PASSWORD_DESC", "\u8b8a\u66f4\u60a8\u7684\u5bc6\u78bc"},
    {"CHANGE_SUCCESS_TITLE", "\u5df2\u9806\u5229\u8b8a\u66f4\u5bc6\u78bc"},
    {"CHANGE_SUCCESS_MSG", "\u5df2\u9806\u5229\u8b8a\u66f4\u5bc6\u78bc, \u8acb\u4f7f\u7528\u65b0\u5bc6\u78bc\u767b\u5165"},
    {"CHANGE_FAILURE", "\u539f\u5247\u9a57\u8b49\u932f\u8aa4"},
    {"CHANGE_ERROR", "\u767c\u751f\u5bc6\u78bc\u8b8a\u66f4\u932f\u8aa4. \u8acb\u78ba\u5b9a\u76ee\u524d\u7684\u5bc6\u78bc\u6b63\u78ba\u7121\u8aa4. \u5982\u679c\u6301\u7e8c\u767c\u751f\u554f\u984c, \u8acb\u6d3d\u8a62\u7ba1\u7406\u54e1."},
    {"CLICK", "\u6309\u4e00\u4e0b\u6b64\u8655\u7e7c\u7e8c"},
    {"CHANGE_ERROR_TITLE", "\u8b8a\u66f4\u5bc6\u78bc\u5931\u6557"},


    {"USER_PSWD_WARNING", "\u60a8\u7684\u5bc6\u78bc\u5c07\u65bc"},
    {"USER_PSWD_DAY", "\u5929\u5167\u5230\u671f."},
    {"USER_PSWD_DAYS", "\u5929\u5167\u5230\u671f."},
  };

}
