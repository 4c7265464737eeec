/*
 * Round-trips cached request objects through the attribute string form and checks the response,
 * subject-attribute, partner, message-bundle and log-text classes that sit around it. The first
 * test builds a map holding one value of each cached class, turns it into a string with
 * AttributeUtil.toObjectString, reads it back with toObjectMapForm and compares every field. The
 * other tests need no shared state, except that the last one changes the JVM default locale and
 * leaves a handler on the engine logger.
 */
package oracle.security.am.engines.sso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.junit.jupiter.api.Test;

import oracle.security.am.common.policy.runtime.RuntimeAuthnScheme;
import oracle.security.am.common.policy.runtime.RuntimeResponse;
import oracle.security.am.common.policy.runtime.RuntimeResponse.ResponseType;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.sso.adapter.SSOAuthnScheme;

public class AttributeUtilTest {

    /**
     * Each value is chosen so that a lost field or a value cut short shows up as a failed
     * assertion after the round trip.
     */
    @Test
    public void requestCacheAttributesComeBackAsTheirClasses() {
        SSORequestToken request = new SSORequestToken();
        // The query string holds '~', '&' and '?', so the assertion below also proves these
        // characters come back unchanged.
        request.setRequestedUrl("https://app.example.com/shop?item=a~b&qty=2");
        request.setAgentName("webgate 1");
        request.setType(SSORequestToken.TYPE_OAM_11G);
        Map<String, String> params = new HashMap<String, String>();
        // A challenge parameter whose value holds '?' and '=', compared whole against the map it
        // came from.
        params.put("form", "/login.jsp?x=1");
        RuntimeAuthnScheme scheme = new RuntimeAuthnScheme("LDAPScheme", "", 2, "/oam/server/login",
                RuntimeAuthnScheme.ChallengeMechanism.FORM, params, "LDAP");
        Date begin = new Date(1577836800000L);
        Date end = new Date(4070908800000L);
        Map<String, Object> cache = new HashMap<String, Object>();
        cache.put("sso_request_token", request);
        cache.put("resource_id", new SSOResource("shop", "HTTP", "/shop", "GET", "app.example.com", 443));
        cache.put("authn_scheme", scheme);
        cache.put("imp_grant", new ImpersonationGrantBean("carol", begin, end));
        // The '=' and '#' inside the value must survive the string form; the last assertion of
        // this block checks it.
        cache.put("color", new StringAttribute("deep blue=#00f"));

        // Serialising and parsing in one step means every assertion below checks both directions
        // together.
        Map<String, Object> back = AttributeUtil.toObjectMapForm(AttributeUtil.toObjectString(cache));

        // All five keys come back, so no entry is dropped or merged while parsing.
        assertEquals(5, back.size());
        SSORequestToken requestBack = (SSORequestToken) back.get("sso_request_token");
        assertEquals(request.getRequestedUrl(), requestBack.getRequestedUrl());
        assertEquals("webgate 1", requestBack.getAgentName());
        assertEquals(SSORequestToken.TYPE_OAM_11G, requestBack.getType());
        SSOResource resource = (SSOResource) back.get("resource_id");
        assertEquals(Arrays.asList("shop", "HTTP", "/shop", "GET", "app.example.com", Integer.valueOf(443)),
                Arrays.asList(resource.getResourceName(), resource.getResourceType(), resource.getResourceURL(),
                        resource.getOperation(), resource.getHost(), Integer.valueOf(resource.getPort())));
        // The scheme was stored as a RuntimeAuthnScheme but is read back as an SSOAuthnScheme, so
        // the cast itself is part of what is tested.
        SSOAuthnScheme schemeBack = (SSOAuthnScheme) back.get("authn_scheme");
        assertEquals("LDAPScheme", schemeBack.getName());
        assertEquals(2, schemeBack.getAuthnSchemeLevel());
        assertEquals("/oam/server/login", schemeBack.getChallengeRedirectURL());
        assertEquals(RuntimeAuthnScheme.ChallengeMechanism.FORM, schemeBack.getChallengeMechanism());
        assertEquals(params, schemeBack.getChallengeParameters());
        assertEquals("LDAP", schemeBack.getAuthnModuleName());
        ImpersonationGrantBean grant = (ImpersonationGrantBean) back.get("imp_grant");
        assertEquals("carol", grant.getUserId());
        assertEquals(begin, grant.getBeginDate());
        assertEquals(end, grant.getEndDate());
        assertEquals("deep blue=#00f", ((StringAttribute) back.get("color")).getAttribute());

        // A resource built with the three-argument constructor takes a different field set and is
        // round-tripped on its own.
        Map<String, Object> byUrl = new HashMap<String, Object>();
        byUrl.put("resource_id", new SSOResource("/shop", "app.example.com", 443));
        resource = (SSOResource) AttributeUtil.toObjectMapForm(AttributeUtil.toObjectString(byUrl)).get("resource_id");
        assertEquals(Arrays.asList("/shop", "app.example.com", Integer.valueOf(443)),
                Arrays.asList(resource.getResourceURL(), resource.getHost(), Integer.valueOf(resource.getPort())));

        // Null and blank input both give an empty map rather than null or an exception.
        assertTrue(AttributeUtil.toObjectMapForm(null).isEmpty());
        assertTrue(AttributeUtil.toObjectMapForm("  ").isEmpty());
    }

    @Test
    public void responsesRoundTripAndMerge() {
        SSOResponse header = new SSOResponse("HTTP_USER", ResponseType.HEADER, "cn=a|b=c");
        // toToken and create must invert each other, including a value holding '|' and '='.
        SSOResponse back = SSOResponse.create(header.toToken());
        assertEquals(header, back);
        assertEquals("cn=a|b=c", back.getValue());

        RuntimeResponse failure = new RuntimeResponse("reason", ResponseType.COOKIE, "denied");
        ResponseObject responses = new ResponseObject();
        List<RuntimeResponse> success = new ArrayList<RuntimeResponse>();
        success.add(new RuntimeResponse("HTTP_USER", ResponseType.HEADER, "cn=a|b=c"));
        responses.setSuccessResponses(success);
        // Setting the same list a second time must not append to it; the size check below would
        // then see 2.
        responses.setSuccessResponses(success);
        responses.setFailureResponses(Arrays.asList(failure));
        assertEquals(1, responses.getSuccessResponses().size());
        // While the object is in the success state, getResponses hands back the success list
        // itself, not a copy.
        assertSame(responses.getSuccessResponses(), responses.getResponses());
        // After switching to failure, getResponses gives the failure responses instead.
        responses.setSuccess(false);
        assertEquals(Arrays.asList(failure), responses.getResponses());
    }

    @Test
    public void subjectAttributesRoundTripAndPartnersAreASet() {
        SubjectAttributes attributes = new SubjectAttributes();
        // Values with ':' and '&' must survive toToken and create unchanged.
        attributes.setStringAttribute("groups", "cn=admins:x&cn=users");
        attributes.setStringAttribute("mail", "a&b@example.com");
        assertEquals(attributes.getAllAttributes(), SubjectAttributes.create(attributes.toToken()).getAllAttributes());

        SSOPartnerSet partners = new SSOPartnerSet();
        // The second, equal entry collapses into the first; the entry with a null host counts as
        // different, which gives the size of 2.
        partners.addPartnerInfo(partners.new SSOPartnerInfo("webgate1", "app.example.com"));
        partners.addPartnerInfo(partners.new SSOPartnerInfo("webgate1", "app.example.com"));
        partners.addPartnerInfo(partners.new SSOPartnerInfo("webgate1", null));
        assertEquals(2, partners.getAllPartnerInfo().size());
    }

    @Test
    public void messageBundlesAndLogLinesShowTheirText() {
        // ResourceBundle falls back through the default locale before the base bundle, so this
        // line makes the unknown locale below resolve to the English text whatever the JVM default
        // is.
        Locale.setDefault(Locale.ENGLISH);
        String name = "oracle.security.am.engines.sso.ServerMsg";
        assertEquals("Abmelden", ResourceBundle.getBundle(name, Locale.GERMAN).getString("SIGN_OUT"));
        assertEquals("Sign Out", ResourceBundle.getBundle(name, Locale.ENGLISH).getString("SIGN_OUT"));
        // An unknown language has no bundle of its own and falls back to the English text.
        assertEquals("Sign Out", ResourceBundle.getBundle(name, new Locale("xx")).getString("SIGN_OUT"));

        final List<LogRecord> records = new ArrayList<LogRecord>();
        Logger logger = OAMLogger.getLogger(Component.SSOE);
        // The handler keeps every record so the first one published can be read back.
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Getting the engine is expected to publish the initialisation record as the first record
        // the handler sees.
        SSOEngine.getInstance();
        // The record carries the message key; formatMessage then looks that key up in the record's
        // resource bundle to get the readable text.
        assertEquals("OAMSSA-10006", records.get(0).getMessage());
        assertEquals("Initialization of the SSO Engine is complete.", new SimpleFormatter().formatMessage(records.get(0)));
    }
}
