/*
 * Starts an app with a platform, a license service given an unlock code it must refuse, and a DNS
 * service. It checks that the license copies the platform's host id and reports itself invalid. It
 * then checks that a lookup handed straight to the DNS service is refused with the same fault and
 * leaves lastQuery empty. Three scans let the services settle before the slots are read.
 */
package teltaria.vm.easyioFGLicense;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioDns.DnsService;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;

class LicenseTest
{
  @Test
  void unlockCodeIsRefusedAndDnsServiceRefusesToRun(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"lic\" type=\"easyioFGLicense::LicenseService\"><prop name=\"unlockCode\" val=\"0123-4567-89AB\"/></comp>"
      + "<comp name=\"dns\" type=\"easyioDns::DnsService\">"
      + "<prop name=\"preferDns\" val=\"127.0.0.1\"/><prop name=\"alterDns\" val=\"127.0.0.1\"/></comp>");
    AppRunner.scan(app, 3);
    String host = AppRunner.get(app, "/plat.hostId");
    assertFalse(host.isEmpty());
    assertEquals(host, AppRunner.get(app, "/lic.hostId"));
    assertEquals("false", AppRunner.get(app, "/lic.valid"));
    assertEquals("Error::License not valid", AppRunner.get(app, "/lic.faultCause"));

    DnsService dns = (DnsService)app.lookupPath("/dns");
    Buf request = new Buf();
    request._iInit(32);
    request.copyFromStr(teltaria.vm.StrRef.of("localhost"));
    dns.retrieve(request);
    assertEquals("Error::License not valid", AppRunner.get(app, "/dns.faultCause"));
    assertEquals("", AppRunner.get(app, "/dns.lastQuery"));
  }
}
