/*
 * Checks that the NTP service refuses to sync when the licence service does not accept its unlock
 * code. After a forced update, the service reports a licence fault and leaves its resolved host
 * address and last update time empty.
 */
package teltaria.vm.easyioNtp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class NtpLicenceTest
{
  @Test
  void withoutAValidLicenceItReportsSoAndDoesNotSync(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"lic\" type=\"easyioFGLicense::LicenseService\"><prop name=\"unlockCode\" val=\"0123-4567-89AB\"/></comp>"
      + "<comp name=\"ntp\" type=\"easyioNtp::NtpService\"><prop name=\"hostName\" val=\"127.0.0.2\"/></comp>");
    AppRunner.run(app, 100);
    NtpService ntp = (NtpService)app.lookupPath("/ntp");
    // The forced update is the request the licence check must block; the run that follows gives
    // the service time to act on it.
    ntp.invoke(KitConst.slotNtpService_forceUpdate);
    AppRunner.run(app, 300);
    assertEquals("Error::License not valid", AppRunner.get(app, "/ntp.faultCause"));
    assertEquals("", AppRunner.get(app, "/ntp.hostAddress"));
    assertEquals("", AppRunner.get(app, "/ntp.lastUpdate"));
  }
}
