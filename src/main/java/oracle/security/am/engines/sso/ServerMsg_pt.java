/*
 * Holds the Portuguese texts for the same single sign-on pages, under the same keys as
 * ServerMsg_pl, so switching the locale gives matching entries. getBundle chooses this class for
 * the pt language code. For a request such as pt_BR, it falls back here when no more specific
 * class exists. ListResourceBundle fills a HashMap from getContents on first use and answers
 * lookups from it. Keys missing here go to the linked parent bundle, if any, and otherwise raise
 * MissingResourceException.
 */
package oracle.security.am.engines.sso;

import java.util.ListResourceBundle;

/**
 * This class shares no code with ServerMsg_pl. A key added to only one of the two is found in that
 * language only. For the other language, the lookup goes to the parent bundle or fails. Like the
 * Polish class, it must stay public and keep its _pt suffix so that getBundle can create it by
 * name.
 */
public class ServerMsg_pt extends ListResourceBundle
{
  /**
   * The map built from this array also drives key listing: handleKeySet reports exactly the keys
   * below, while getKeys adds those of any parent bundle.
   */
  public Object[][] getContents()
  {
    // The same static array is returned every time, without copying, so the table is shared by all
    // instances of this bundle and is not guarded against changes by a caller.
    return m_contents;
  }
  /**
   * Pairs are key then text. Several keys carry identical text: OAM-1 equals OAM-2, and OAM-7,
   * OAM-9 and DEFAULT_ERR_MESSAGE match, so they cannot be told apart from the message alone.
   * USER_PSWD_WARNING holds no number, so a caller must join it with a count and a unit. For one
   * day that gives "A senha expirará dentro de 1 dia.", and for three days "dias." in place of
   * "dia.". Trailing spaces, as in OLD_PASSWORD, are returned as part of the value.
   */
  private static final Object[][] m_contents =
  {
    {
      "SSO","Acesso Único"
    }, 
    {
      "SSO_SERVER","Servidor de Acesso Único"
    },
    {
      "SIGN_IN","Introduza as credenciais de Acesso Único abaixo"
    },
    {
      "FA_SIGN_IN", "Entrar em Sessão"
    },
    {
      "SIGN_OUT", "Sair de Sessão"
    },    
    {
      "USERNAME_LBL","Nome de Utilizador"
    },
    {
      "FA_USERNAME_LBL", "ID do Utilizador"
    },
    {
      "PASSWORD_LBL","Senha"
    },
    {
      "TENANT_LBL", "Nome do Locatário"
    },
    {
      "SERVICE_GRP_LBL","Domínio da Identidade"
    },
    {
      "SUBSCRIBER_LBL","Subscritor"
    },
    {
      "COMPANY_LBL","Empresa"
    },
    {
      "ENTER_USER_PASSWORD_LBL","Introduza a ID do utilizador e a senha de acesso único. "
    },
    {
      "ERROR","Erro"
    },
    {
      "HELP","Auxílio"
    },
    {
      "SKIP","Ignorar"
    },
    {
      "LOGIN","Entrar em Sessão"
    },
    {
      "FA_LOGIN", " Entrar em Sessão"
    },
    {
      "WELCOME","Bem-vindo"
    },
    {
      "LOGIN_TITLE","Entrar em Sessão - Oracle Access Manager 11g"
    },
    {
      "FA_LOGIN_TITLE", "Entrar em Sessão"
    },
    {
      "SELECT_LANG","Selecionar Língua"
    },    
    {
      "IMPERSONATION_CONSENT_TITLE", "Confirmar Adoção de Credenciais"
    },
    {
      "FOOTER_VERSION", "Versão do Oracle Access Manager: {0}"
    },
    {
      "COPYRIGHT_NOTICE","Copyright &copy; {0}, Oracle e/ou respetivas filiais. Todos os direitos reservados."
    },
    {
      "FA_COPYRIGHT_NOTICE", "Copyright © 2010, Oracle. Todos os direitos reservados"
    },
    {
      "LEGAL_NOTICE","A utilização não autorizada deste local é proibida e pode estar sujeita a processos civis e criminais."
    },
    {
      "TRADEMARK","Oracle é uma marca registada da Oracle Corporation e/ou das respetivas filiais. Outros nomes poderão ser marcas dos respetivos proprietários."
    },
    {
      "ABOUT_PRODUCT","Acerca do Produto"
    },
    {
      "LEGAL_NOTICES","Avisos Legais"
    },
    {
      "TERMS_OF_USE","Condições de Utilização"
    },
    {
      "YOUR_PRIVACY_RIGHTS","Direitos de Privacidade"
    },
    {
      "PRIVACY_STATEMENT","Declaração de Privacidade"
    },
    {
      "SINGLE_SIGN_OFF","Saída de Sessão Única"
    },
    {
      "FA_SINGLE_SIGN_OFF", "Página de Saída de Sessão"
    },
    {
      "PARTNER_APP","Nome da Aplicação Associada"
    },
    {
      "LOGOUT_SUCCESS","O utilizador saiu de sessão com êxito"
    },
    {
      "FA_LOGOUT_SUCCESS", "Saiu de sessão com êxito"
    },
    {
      "LOGOUT_ERROR","erro de saída de sessão"
    },
    {
      "INVALID_USERNAME","Foi introduzido um nome de utilizador inválido. Tente novamente."
    },
    {
      "FA_INVALID_USERNAME", "Entrada em sessão inválida. "
    },
    {
      "FORGOT_PWD","Esqueceu-se da Senha"
    },
    {
      "REGISTER_ACCT","Registar Nova Conta"
    },
    {
      "TRACK_REG","Controlar Registo do Utilizador"
    },
    {
      "OAM-1", "Foi especificado um Nome de Utilizador ou uma Senha incorreta"
    },
    {
      "OAM-2", "Foi especificado um Nome de Utilizador ou uma Senha incorreta"
    },
    {
      "OAM-3", "Ocorrência de Erro Inesperado no processamento das credenciais. Repita a ação novamente!"
    },
    {
      "OAM-4", "Erro do sistema. Contacte o Administrador do Sistema."
    },
    {
      "OAM-5", "A conta do utilizador está bloqueada ou desativada. Contacte o Administrador do Sistema."
    },
    {
      "OAM-6","O utilizador já atingiu o número máximo de sessões permitido. Feche uma das sessões existentes antes de tentar entrar em sessão novamente."
    },
    {
      "OAM-7", "Erro do sistema. Repita a ação. Se continuar a receber este erro, contacte o Administrador."
    },
    {
      "OAM-8", "Falha na autenticação. "
    },
    {
      "OAM-9", "Erro do sistema. Repita a ação. Se continuar a receber este erro, contacte o Administrador."
    },
    {
      "OAM-10","A senha expirou. Contacte o Administrador do Sistema."
    },
    {
      "acct_lock_err", "A conta está bloqueada. Notifique o administrador do sistema."
    },
    {
      "pwd_expired_err", "A senha expirou. Notifique o administrador do sistema."
    },
    {
      "auth_fail_exception", "Falha na autenticação. Tente novamente."
    },
    {
      "unexpected_exception", "Ocorrência de erro inesperado. Tente novamente."
    },
    {
      "internal_server_err", "Erro Interno do Servidor. Contacte o Administrador."
    },
    {
      "DEFAULT_ERR_MESSAGE", "Erro do sistema. Repita a ação. Se continuar a receber este erro, contacte o Administrador."
    },
    {
      "CONTINUE", "Continuar"
    },
    {
      "CHALLENGE_TITLE", "Desafio"
    },
    {
      "CHALLENGE_HEADER", "Por motivos de segurança, responda à seguinte pergunta de permissão de acesso."
    },
    {
      "LOADING_TITLE", "A carregar..."
    },
    {
      "LOADING_MESSAGE", "Aguarde! A carregar..."
    },
    {
      "REGN_TITLE", "Registo"
    },
    {
      "REGN_HEADER", "Registar perguntas de desafio"
    },
    {
      "REGN_COMP_TITLE", "Registo Concluído"
    },
    {
      "REGN_SUCCESS_MESSAGE", "Registou o dispositivo personalizado com êxito. A partir de agora, só deverá entrar em sessão se o dispositivo for apresentado..."
    },
    {
      "REGISTER_TITLE", "Registar"
    },
    {
      "SELECT_QUESTION", "Selecionar Perguntas/Respostas de Permissão de Acesso"
    },
    {
      "SECURITY_DEVICE", "Dispositivo de Permissão de Acesso"
    },
    {
      "CONTACT_INFO", "Fornecer as informações de contacto"
    },
    {
      "IMPERSONATION_CONSENT", "Confirmar Adoção de Credenciais"
    },
    {
      "IMPERSONATION_CONSENT_MSG", "Está prestes a iniciar uma Sessão de Adoção de Credenciais. Confirme através do fornecimento da senha."
    },
    {
      "IMPERSONATION_CONFIRM", "Confirmar"
    },
    {
      "IMPERSONATION_CANCEL", "Cancelar"
    },
    {
      "KEY_USERNAME", "Nome de Utilizador"
    },
    {
      "KEY_PASSWORD", "Senha"
    },
    {
      "KEY_TENANTNAME", "Nome do Locatário"
    },
    {
      "CHANGE_PASSWORD_TITLE", "Alterar a senha"
    },
    {
      "OLD_PASSWORD", "Senha atual "
    },
    {
      "NEW_PASSWORD", "Senha nova"
    },
    {
      "CONFIRM_PASSWORD", "Confirmar senha nova:"
    },
    {
      "CHANGE_PASSWORD", "Alterar"
    },
    {
      "CHANGE_PASSWORD_DESC", "Alterar a senha"
    },
    {
      "CHANGE_SUCCESS_TITLE", "Alteração da senha com êxito"
    },
    {
      "CHANGE_SUCCESS_MSG", "A alteração da senha foi efetuada com êxito e utilize a senha nova para entrar em sessão"
    },
    {
      "CHANGE_FAILURE", "Erro de validação do perfil"
    },
    {
      "CHANGE_ERROR", "Erro na alteração da senha. Certifique-se de que a senha atual está correta. Se o problema persistir, contacte o administrador."
    },
    {
      "CLICK", "Selecione aqui para continuar"
    },
    {
      "CHANGE_ERROR_TITLE", "Falha na alteração da senha"
    },
    {
      "USER_PSWD_WARNING", "A senha expirará dentro de"
    },
    {
      "USER_PSWD_DAY", "dia."
    },
    {
      "USER_PSWD_DAYS", "dias."
    }

  };
}
