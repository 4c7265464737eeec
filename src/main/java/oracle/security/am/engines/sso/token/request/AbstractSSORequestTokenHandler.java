/*
 * Turns request data into an encrypted, hash-checked token string and back again; subclasses
 * supply the token version through getSSOTokenVersion and the data string through getDataString.
 * To build a token, makeToken joins an optional salt, the data and a seconds timestamp, then
 * hashes them with MD5. It writes them as key=value pairs followed by a vdt= hash, and the result
 * is AES-encrypted with the CIPHER_KEY bytes from the context map, Base64-encoded and hex-coded.
 * Parsing undoes these steps, can recompute the hash through getStringForHash and validateHash,
 * and returns the rid value. When caching is on, a shared static LRU cache maps each token issued
 * here to its data, so the first parse of that token is answered from the cache and the entry is
 * then evicted.
 */
package oracle.security.am.engines.sso.token.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.exceptions.NAPException;
import oracle.security.am.common.nap.constants.ObNapConstants.NAPVersion;
import oracle.security.am.common.nap.util.APPUtils;
import oracle.security.am.common.nap.util.Base64;
import oracle.security.am.common.nap.util.ObHexCoder;
import oracle.security.am.common.nap.util.ObKeyValMap;
import oracle.security.am.common.nap.util.decryptor.CookieDecryptor;
import oracle.security.am.common.nap.util.encryptor.CookieEncryptor;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.LogHelper;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOToken;

/**
 * Base implementation of SSORequestTokenHandler interface. This handles the
 * common functionalities such as encrypt, decrypt and common token parsing
 * logic.
 */
public abstract class AbstractSSORequestTokenHandler
  implements SSORquestTokenHandler {

  /**
   * Class name given to the logger as the source class in the entering, exiting and logp calls
   * below.
   */
  private final static String CLASS_NAME =
                                  AbstractSSORequestTokenHandler.class.getName();

  private static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE) ;
  
  /**
   * Keys of the token's key/value map: sl holds the salt, rid the request data and t the issue
   * time in seconds, while vdt marks the validation hash written after the map.
   */
  private static final String SALT = "sl";

  private static final String REQUEST_ID = "rid";

  private static final String TIME = "t";

  private static final String VALIDATE = "vdt" ;
  
  /**
   * Shared by every handler instance; it stays null when the cache could not be obtained, and both
   * the encrypt and the parse paths treat null as caching off.
   */
  private static SSORequestTokenCache s_tokenCache;

  static {
    // A failing cache setup must not stop this class from loading, so the error is only logged at
    // FINER and every token is then decrypted in full.
    try {
      s_tokenCache = SSORequestTokenCache.getInstance();
    } catch (Exception e) {
      s_tokenCache = null;
      if (LOGGER.isLoggable(Level.FINER)) {
        final String message = "Ignoring token cache init failure";
        LOGGER.logp(Level.FINER, CLASS_NAME, CLASS_NAME, message, e);
      }
    }
  }

  
  /**
   * Gets an SSOToken instance holding the encrypted form of the given token
   * 
   * @param   ssoToken              token to encrypt
   * @param   sessionContext        Map containing the cipher key
   * @return ssoToken               SSOToken
   */
  @Override
  public SSOToken constructToken(final SSOToken ssoToken, 
                                 final Map<?, ?> sessionContext) {
    final String methodName = "constructSessionToken";
    
    if (LOGGER.isLoggable(Level.FINER)) {
      Object[] params = {ssoToken, LogHelper.toSecureString(sessionContext)};
      LOGGER.entering(CLASS_NAME, methodName, params);
    }
    
    // Also sets the encrypted string on the passed ssoToken, so both the caller's object and the
    // returned one carry it.
    final String encryptedSessionToken = createEncryptedToken(ssoToken, 
                                                             sessionContext);
    final SSOToken ssoEncryptedToken = new SSOToken(encryptedSessionToken);
    
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS_NAME, methodName, 
                     LogHelper.toSecureString(encryptedSessionToken));
    }
    
    return ssoEncryptedToken;
  }
  
  /**
   * Creates the encrypted token and stores it in the given token
   * 
   * @return String       encrypted token
   */
  private String createEncryptedToken(final SSOToken ssoToken, 
                                      final Map<?, ?> sessionContext) {
    final String methodName = "createEncryptedSessionToken";
    LOGGER.entering(CLASS_NAME, methodName);

    // The subclass version decides whether makeToken adds a salt and whether the hash is
    // Base64-encoded.
    final NAPVersion version = getSSOTokenVersion();
    // Raw AES key bytes; a value under CIPHER_KEY that is not a byte[] fails this cast with
    // ClassCastException.
    final byte[] secretPassword = 
      (byte[])sessionContext.get(GenericConstants.CIPHER_KEY);
    // This data string ends up under the rid key, and parseToken later returns it as the token
    // content.
    final String cookieData = getDataString(ssoToken);
    
    if (LOGGER.isLoggable(Level.FINER)) {
      final String message = "NAP Version: {0}, ValidSecret: {1}, CookieData: {2}";
      Object[] params =  {version, 
      (secretPassword != null && secretPassword.length > 0), cookieData};
      
      LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, params);
    }

    String encryptedToken = null;
    try {
      // Layers are makeToken bytes, then AES, then Base64, then hex coding; parseEncryptedToken
      // must undo them in exactly the reverse order.
      final byte[] rawDataToEnc = makeToken(cookieData, version);
      final byte[] encryptedData = CookieEncryptor.doAESEncryption(
                                              secretPassword, rawDataToEnc);
      final byte[] encodedOutput = Base64.encodeBase64(encryptedData);
      // The three listed bytes are handed to the hex coder together with the Base64 text, and the
      // decode call in parseEncryptedToken reverses this step.
      encryptedToken =
        ObHexCoder.instance().encode(new String(encodedOutput),
                             new byte[] {(byte) 0x2b, (byte) 0x2f, (byte) 0x3d});
    } catch (NAPException e) {
      // The checked NAPException is rewrapped in the unchecked AmRuntimeException, so callers get
      // no checked exception from token building.
      final String message = "Exception while encrypting token";
      AmRuntimeException ame = new AmRuntimeException(message, e);
      LOGGER.throwing(CLASS_NAME, methodName, ame);
      throw ame;
    }
    
    // Caching the plain data under the full encoded token lets a later parse of that exact string
    // skip decryption.
    if ( s_tokenCache != null && s_tokenCache.isTokenCacheEnabled()) {
      s_tokenCache.put(encryptedToken, cookieData);
      if (LOGGER.isLoggable(Level.FINER)) {
        final String message = "Added to token cache - key: {0} and value: {1}";
        Object[] params = {LogHelper.toSecureString(encryptedToken), cookieData};
        LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, params);
      }
    }
    
    ssoToken.setEncryptedToken(encryptedToken);
    
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS_NAME, methodName, 
                     LogHelper.toSecureString(encryptedToken));
    }
    
    return encryptedToken; 
  }

  /**
   * Factory method that parses encrypted session token and returns the
   * SSOToken instance. The tokenData returned in SSOToken instance will
   * be in the format defined under the method getDataString(SSOToken).
   * @param ssoToken SSOToken
   * @return SSOToken
   */
  @Override
  public SSOToken parseToken(final SSOToken ssoToken, 
                             final Map<?, ?> sessionContext, 
                             final NAPVersion napVersion, 
                             boolean validateHash) {

    final String methodName = "parseToken";
    if (LOGGER.isLoggable(Level.FINER)) {
      Object[] params = {ssoToken, LogHelper.toSecureString(sessionContext)};
      LOGGER.entering(CLASS_NAME, methodName, params);
    }
    
    // Stays null when decryption yields nothing, so callers must handle a null token.
    SSOToken ssoTokenNew = null;
    final String encryptedToken = ssoToken.getEncryptedToken();
    final String cookieData =
        parseEncryptedToken(sessionContext, encryptedToken, napVersion, validateHash);
    if (cookieData != null) {
      ssoTokenNew = new SSOToken(cookieData, true);
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS_NAME, methodName, ssoTokenNew);
    }

    return ssoTokenNew;
  }

  /**
   * Parses the encrypted token
   * 
   * @param encryptedToken  token to parse
   * @return                token that is decrypted and parsed
   */
  private String parseEncryptedToken(final Map<?, ?> sessionContext, 
                                     final String encryptedToken, 
                                     final NAPVersion napVersion, 
                                     boolean validateHash) {
    final String methodName = "parseEncryptedSessionToken";
    LOGGER.entering(CLASS_NAME, methodName);
    String content = null;

    if (LOGGER.isLoggable(Level.FINEST)) {
      final String message = "Received token {0}";
      LOGGER.logp(Level.FINEST, CLASS_NAME, methodName, message, 
                  LogHelper.toSecureString(encryptedToken));
    }
    
    // retrieving from cache first 
    if ((s_tokenCache == null) ||
        !s_tokenCache.isTokenCacheEnabled() ||
        !s_tokenCache.containsKey(encryptedToken) ) {

      // Reached on a cache miss, when the cache is null, disabled or has no entry for this exact
      // token string.
      if (LOGGER.isLoggable(Level.FINER)) {
        String message = "Decrypting token since not in token cache: {0}";
        LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, 
                    LogHelper.toSecureString(encryptedToken));
      }
      
      // This version is only logged here; the hash check below uses the napVersion that the caller
      // passed in.
      final NAPVersion version = getSSOTokenVersion();
      final byte[] secretPassword = 
        (byte[])sessionContext.get(GenericConstants.CIPHER_KEY);

      if (LOGGER.isLoggable(Level.FINER)) {
        final String message =
            "NAP Version: {0}, Token: {1}, ValidSecret: {2}";
        Object[] params = {version, LogHelper.toSecureString(encryptedToken), 
        (secretPassword != null && secretPassword.length > 0)};
        LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, params);
      }

      try {
        // Undoes createEncryptedToken in reverse order: hex decode, then Base64 decode, then AES
        // decryption with the CIPHER_KEY bytes from the context.
        String urlDecodedCookie = ObHexCoder.instance().decode(encryptedToken);
        byte[] base64DecodedCookieStr =
            Base64.decodeBase64(urlDecodedCookie.getBytes());
        byte[] decrypted =
            CookieDecryptor.doAESDecryption(secretPassword,base64DecodedCookieStr);

        // A null from the decryptor ends parsing with a null result rather than an exception, and
        // parseToken turns that into a null token.
        if (decrypted == null) {
          LOGGER.log(Level.SEVERE, "DECRYPTED_STR_NULL");
          return null;
        }

        ObKeyValMap cookieMap = null;
        try {
          // The decrypted text is read as key/value pairs, while validateHash takes the trailing
          // vdt= segment separately from the raw bytes.
          cookieMap = new ObKeyValMap(new String(decrypted, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
          NAPException exception =
            new NAPException("Exception in decrypting NAP Cookie.", e);
          LOGGER.throwing(CLASS_NAME, CLASS_NAME, exception);
          throw exception;
        }

        if (validateHash) {
          // When validateHash is false, the result is just the rid value with no integrity check.
          AbstractSSORequestTokenHandler.validateHash(cookieMap, napVersion, decrypted);
        }
        // The request data stored under rid; it can be null if the map lacks that key, since
        // getStringForHash checks for that case.
        content = cookieMap.GetVal(REQUEST_ID);

      } catch (NAPException e) {
        final String message = "Exception while decrypting token";
        AmRuntimeException ame = new AmRuntimeException(message, e);
        LOGGER.throwing(CLASS_NAME, methodName, ame);
        throw ame;
      }
    } else { 
      if (LOGGER.isLoggable(Level.FINER)) {
        String message = "Retrieving from token cache with key: {0}";
        LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, 
                    LogHelper.toSecureString(encryptedToken));
      }
      // Cache hit: the stored data is returned without decryption or hash check, and the entry is
      // then removed. For example, if one token is parsed twice, the first parse comes from the
      // cache and the second goes through full decryption.
      content = s_tokenCache.get(encryptedToken);
      s_tokenCache.remove(encryptedToken);
    }
    
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS_NAME, methodName, content);
    }
    return content;
  }

  /**
   * Checks the validation hash in the decrypted cookie against the one
   * computed from the cookie fields
   */
  private static boolean validateHash(ObKeyValMap cookieMap, NAPVersion napVersion,
                                      byte[] decrypted) throws NAPException {
    final String METHOD_NAME = "validateHash";
    byte[] generatedValidateHash = null;

    // The hash is rebuilt from the decrypted fields and compared with the one stored after vdt=.
    // Both sides go through createValidationHash with the same version, so for version 4 the two
    // are compared as Base64 text.
    final String stringToBeHashed = getStringForHash(cookieMap, napVersion);
    generatedValidateHash =
        createValidationHash(stringToBeHashed, napVersion);
    byte[] cookieValHashBytes = getValidationHashFromCookie(decrypted);
    // Arrays.equals counts a length difference as a mismatch and two null arrays as equal.
    if (!Arrays.equals(cookieValHashBytes, generatedValidateHash)) {
      String message =
          "Integrity check failure in cookie. B64 GeneratedValidateHashStr: {0}, B64 CookieValHash: {1}, "
              + "stringToBeHashed {2}, GeneratedValidateHashStr: {3}, CookieValHash: {4}";
      Object[] params =
          { new String(Base64.encodeBase64(generatedValidateHash)),
            new String(Base64.encodeBase64(cookieValHashBytes)),
            stringToBeHashed,
            CookieEncryptor.getByteArrayAsString(generatedValidateHash),
            CookieEncryptor.getByteArrayAsString(cookieValHashBytes) };
      LOGGER
          .logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, message, params);

      // A mismatch is signalled only by this exception; the method never returns false.
      NAPException exception =
          new NAPException("Integrity check failure in cookie.");
      LOGGER.throwing(CLASS_NAME, CLASS_NAME, exception);
      throw exception;
    }

    boolean valid = true ;
    
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.finer("Cookie integrity check successful");
    }
    
    return valid ;
  }

  /**
   * Builds the token bytes from the data, the current time, the salt and
   * their validation hash.
   */
  private byte[] makeToken(String data, NAPVersion napVersion) throws NAPException {

    final String METHOD_NAME = "makeToken";
    LOGGER.entering(CLASS_NAME, METHOD_NAME);
    byte[] sessionToken = null;

    try {
      // Seconds elapsed since 00:00:00 UTC, January 1, 1970
      long currentTime = (new Date()).getTime() / 1000;
      // Example: a clock reading of 12,345 ms gives currentTime 12 and time "12", and the same
      // string goes into both the hash input and the t key.
      String time = Long.toString(currentTime);


      StringBuilder sbuff = new StringBuilder();

      String salt = null;
      // Only version 4 gets a generated salt; for other versions salt stays null and strictAppend
      // skips it, so the hash input is the data followed by the time.
      if (napVersion == NAPVersion.VERSION_4) {
        salt = CookieEncryptor.generateEncodedSalt() ;
        strictAppend(sbuff, salt);
      }

      strictAppend(sbuff, data);
      strictAppend(sbuff, time);

      final String stringToBeHashed = sbuff.toString();

      sbuff = null;

      final byte[] vhash = createValidationHash(stringToBeHashed, napVersion);

      ObKeyValMap keyValMap = new ObKeyValMap();

      // Versions 3 and 4 both get an sl entry, but for version 3 its value is null.
      if (napVersion == NAPVersion.VERSION_4 ||
          napVersion == NAPVersion.VERSION_3) {
        keyValMap.SetValAlias(SALT , salt);
      }
      
      keyValMap.SetValAlias(TIME, time);
      keyValMap.SetValAlias(REQUEST_ID, data);

      // The output is the map's string form, then the literal " vdt=", then the hex-coded hash.
      // getValidationHashFromCookie depends on the marker being present and on the hash coming
      // last.
      ByteArrayOutputStream oBs = new ByteArrayOutputStream();
      oBs.write(keyValMap.GetString().getBytes());
      oBs.write(" vdt=".getBytes());
      oBs.write(APPUtils.hexEncodeSpecialChars(vhash));
      oBs.flush();
      sessionToken = oBs.toByteArray();
      oBs.close();
      
    } catch (Exception e) {
      NAPException exception =
          new NAPException("Exception in creating NAP Cookie. ", e);
      LOGGER.throwing(CLASS_NAME, CLASS_NAME, exception);
      throw exception;
    }

    LOGGER.exiting(CLASS_NAME, CLASS_NAME, new String(sessionToken));
    return sessionToken;
  }

  /**
   * Null values add nothing, which keeps the literal text "null" that StringBuilder.append would
   * write out of the hashed string.
   */
  private void strictAppend(StringBuilder strbuf, String value) {
    if (value != null) {
      strbuf.append(value);
    }
  }

  /**
   * Hashes the string using MD5; for version 4 the hash is Base64 encoded
   */
  public static byte[] createValidationHash(String stringToBeHashed,
                                            NAPVersion napVersion)
                                            throws NAPException {
    final String METHOD_NAME = "createValidationHash";
    LOGGER.entering(CLASS_NAME, METHOD_NAME);

    // Null input fails here with NAPException instead of a NullPointerException from getBytes.
    if (stringToBeHashed == null) {
      LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                  "The string to be create validate hash passed NULL");
      throw new NAPException("The string to be create validate hash passed NULL");
    }   
    
    // The bytes come from the platform default charset, so a string hashes the same at build and
    // at check only under the same charset.
    byte[] vHash = createValidationHash(stringToBeHashed.getBytes());
    
    // For version 4 the 16-byte MD5 digest is replaced by the bytes of its Base64 text; makeToken
    // hex-codes these after vdt= and validateHash compares them.
    if (napVersion == NAPVersion.VERSION_4) {
      vHash = Base64.encodeBase64(vHash);
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      String message = "Input: {0}, B64 encoded hash: {1}, Raw bytes: {2}";
      Object[] params = { stringToBeHashed, 
                          new String(Base64.encodeBase64(vHash)),
                          getByteArrayAsString(vHash)
                        };
      LOGGER.logp(Level.FINER, CLASS_NAME, METHOD_NAME, message, params);
    }
    
    LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    return vHash;
  }

  /**
   * Hashes the byte array using MD5
   */
  public static byte[] createValidationHash(byte[] bytesToBeHashed)
                                               throws NAPException {
    final String METHOD_NAME = "createValidationHash";
    LOGGER.entering(CLASS_NAME, METHOD_NAME);

    if (bytesToBeHashed == null) {
      LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                  "The string to be create validate hash passed NULL");
      throw new NAPException("The string to be create validate hash passed NULL");
    }
   
    MessageDigest md = null;
    byte[] validateHash = null;
    
    try {
      
      md = MessageDigest.getInstance("MD5");
      md.update(bytesToBeHashed, 0, bytesToBeHashed.length);

      byte[] barrValidationHash = md.digest();
      md = null;
      
      // Copying through the stream gives a byte array equal to the digest; the IOException catch
      // below exists only because OutputStream.write declares it.
      ByteArrayOutputStream ob = new ByteArrayOutputStream();
      ob.write(barrValidationHash);
      ob.flush();
      validateHash = ob.toByteArray();
      ob.close();
            
    } catch (NoSuchAlgorithmException e) {
      LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, 
                  "Exception in encryption", e);
      throw new NAPException("Exception in generating the salt", e);
    } catch (IOException e) {
      LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, 
                  "Exception in encryption", e);
      throw new NAPException("Exception in generating the salt", e);
    }
    

    LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    return validateHash;
  }

  /**
   * This method converts a byte array into a String representation.
   * @param inBytes The byte array that needs to be converted to String
   * @return A String representation for the byte array passed.
   */
  public static String getByteArrayAsString(byte[] inBytes) {
    // Writes each byte as a signed decimal and separates them with commas, so {16, -1, 0} gives
    // "16,-1,0". An empty array gives an empty string, and a null array throws
    // NullPointerException.
    StringBuilder strBuilder = new StringBuilder();
    for (int cnt = 0; cnt < inBytes.length; cnt++) {
      if (cnt != 0) {
        strBuilder.append(',');
      }
      strBuilder.append(inBytes[cnt]);      
    }
    return strBuilder.toString();
  }
    
  
  /**
   * Length of "vdt" plus one for the '=' sign, which is 4: the number of bytes skipped past the
   * marker.
   */
  private static final int VALIDATE_HASH_KEY_LENGTH = VALIDATE.length()+1 ;

  /**
   * Builds the string from the cookie fields whose hash validates the cookie
   */
  private static String getStringForHash(ObKeyValMap cookieParams, 
                                         NAPVersion napVersion) throws NAPException {
    final String METHOD_NAME = "getStringForHash";
    LOGGER.entering(CLASS_NAME, METHOD_NAME);

    String tempStr = null ;

    StringBuffer sbuff = new StringBuffer() ;
    
    // Fields must be appended in the same order makeToken used (salt for version 4 only, then rid,
    // then t), or the recomputed hash will differ.
    if (napVersion == NAPVersion.VERSION_4) {
      tempStr = cookieParams.GetVal(SALT);
      // A missing field aborts with NAPException, so a token without its salt, rid or t cannot
      // pass the check.
      if (tempStr == null) {
        LOGGER.severe("Salt field not found in the cookie");
        throw new NAPException("Salt field not found in the cookie");
      }
      sbuff.append(tempStr);
    }
    
    tempStr = cookieParams.GetVal(REQUEST_ID);
    if (tempStr == null) {
      LOGGER.severe("AuthId field not found in the cookie");
      throw new NAPException("AuthId field not found in the cookie");
    }
    sbuff.append(tempStr);
    
    tempStr = null;
    tempStr = cookieParams.GetVal(TIME);
    if (tempStr == null) {
      LOGGER.severe("IP field not found in the cookie");
      throw new NAPException("IP field not found in the cookie");
    }
    sbuff.append(tempStr);
    
    LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    return sbuff.toString();
  }

  
  /**
   * Gets the hex decoded validation hash that follows "vdt=" in the
   * decrypted cookie
   * 
   * @param decryptedCookie decrypted cookie bytes
   * @return the validation hash
   * @throws NAPException if the cookie holds no validation hash
   */
  public static byte[] getValidationHashFromCookie(byte[] decryptedCookie)
      throws NAPException {
    final String METHOD_NAME = "getValidationHashFrmCookie";
    LOGGER.entering(CLASS_NAME, METHOD_NAME);
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.finer("decryptedCookie bytes " +
                   CookieEncryptor.getByteArrayAsString(decryptedCookie));
    }
    // The first "vdt=" in the text marks the hash, and its char index is then used as a byte
    // offset into the same array.
    String tempStr = new String(decryptedCookie);
    int indexOfValidateHash = tempStr.indexOf("vdt=");
    if (indexOfValidateHash == -1) {
      NAPException exception =
          new NAPException("No validation hash in cookie string " +
                           new String(decryptedCookie));
      LOGGER.throwing(CLASS_NAME, CLASS_NAME, exception);
      throw exception;
    }

    // Takes every byte after the marker to the end. For example, a 40-byte cookie with vdt= at
    // index 20 yields 40 - (20 + 4) = 16 hash bytes starting at offset 24.
    byte[] ValidateHashValue =
        new byte[decryptedCookie.length -
                 (indexOfValidateHash + VALIDATE_HASH_KEY_LENGTH)];
    System.arraycopy(decryptedCookie, indexOfValidateHash +
                     VALIDATE_HASH_KEY_LENGTH, ValidateHashValue, 0,
                     decryptedCookie.length - (indexOfValidateHash + VALIDATE_HASH_KEY_LENGTH));

    // Reverses the hexEncodeSpecialChars step of makeToken and gives back the bytes that
    // createValidationHash returned.
    byte[] hexDecodedHash = APPUtils.HexDecodeSpecialChars(ValidateHashValue);
    LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    return hexDecodedHash;
  }

}
