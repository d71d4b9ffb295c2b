/*
 * Sends IBAN validation requests through the requester's client to a stub server and checks found,
 * valid and BIC in the response. The well-formed number comes back valid with a BIC. A number that
 * differs from it only in its last digit is still found, but it is invalid and has an empty BIC.
 */
package app.iban.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.TestLogin;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class IbanValidationRequesterTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private IbanValidationRequester.IbanValidationResponse validate(String iban) {
        IbanValidationRequester requester = new IbanValidationRequester();
        // The client returns an RxJava Single; toBlocking().value() waits for its one result and
        // rethrows its error.
        return requester.client.execute(new IbanValidationRequester.IbanValidationRequest(iban)).toBlocking().value();
    }

    @Test
    public void validIbanComesBackWithItsBic() {
        IbanValidationRequester.IbanValidationResponse response = validate("NL91ABNA0417164300");
        assertTrue(response.found);
        assertTrue(response.valid);
        assertEquals("ABNANL2A", response.bic);
    }

    @Test
    public void mistypedIbanIsFoundButNotValid() {
        // The same number with the last digit changed.
        IbanValidationRequester.IbanValidationResponse response = validate("NL91ABNA0417164301");
        assertTrue(response.found);
        assertFalse(response.valid);
        assertEquals("", response.bic);
    }
}
