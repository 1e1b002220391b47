package teltaria.vm.easyioFT;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;

class TestDnsJobTest
{
  @TempDir Path dir;

  @Test
  void aHostNameWrittenIsResolvedIntoIpaddr() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"dns\" type=\"easyioFT::testdns\"><prop name=\"hostname\" val=\"localhost\"/></comp>");
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/dns.ipaddr").equals("127.0.0.1")),
      AppRunner.get(app, "/dns.ipaddr"));
  }

  @Test
  void aHostNameWrittenAgainWhileTheFirstIsLookedUpIsResolved() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"dns\" type=\"easyioFT::testdns\"><prop name=\"hostname\" val=\"localhost\"/></comp>");
    testdns t = (testdns)app.lookupPath("/dns");
    // The test treats state 2 as a lookup in progress, so the second write lands during that
    // lookup.
    assertTrue(AppRunner.until(app, 60000, () -> t.state == 2), "no lookup started");
    t.hostname.copyFromStr(StrRef.of("localhost"));
    // The Buf was written in place, so the component is told that the hostname slot changed.
    t.changed(KitConst.slottestdns_hostname);
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/dns.ipaddr").equals("127.0.0.1")),
      AppRunner.get(app, "/dns.ipaddr"));
  }
}
