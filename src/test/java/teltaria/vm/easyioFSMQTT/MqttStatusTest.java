/*
 * Feeds the MQTT service's Status children from text files in a fixed folder outside the test's
 * temp folder. Each file holds name, errno and msg fields, and each Status component is matched to
 * a file by its name. A zero errno gives isConnected true. Because the folder is shared with
 * anything else on the machine, files are written before the app starts and removed after each
 * test.
 */
package teltaria.vm.easyioFSMQTT;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class MqttStatusTest
{
  /** The folder where the kit reads the bridge's status files. */
  static final Path STATUS_DIR = Path.of("/tmp/mqtt-service");
  @TempDir Path dir;

  /**
   * STATUS_DIR is a fixed path and not the temp folder, so leftovers would leak into later runs.
   * deleteIfExists also covers files that a test never wrote.
   */
  @AfterEach void removeFiles() throws Exception
  {
    Files.deleteIfExists(STATUS_DIR.resolve("testPlantBroker.status"));
    Files.deleteIfExists(STATUS_DIR.resolve("testCloudBroker.status"));
    Files.deleteIfExists(STATUS_DIR.resolve(LONG_NAME));
  }

  /** A status file whose name is longer than the kit's 32-byte name buffer. */
  static final String LONG_NAME = "testBrokerWithAVeryLongName.status";

  @Test
  void statusComponentsReportTheBridgesStatusFiles() throws Exception
  {
    // createDirectories does nothing if the folder already exists.
    Files.createDirectories(STATUS_DIR);
    Files.writeString(STATUS_DIR.resolve("testPlantBroker.status"), "name:testPlant,errno:0,msg:Connected\n");
    Files.writeString(STATUS_DIR.resolve("testCloudBroker.status"), "name:testCloud,errno:111,msg:Connection refused\n");
    App app = AppRunner.start(dir, "<comp name=\"mqtt\" type=\"easyioFSMQTT::MQTTService\">"
      + "<prop name=\"enabled\" val=\"true\"/><prop name=\"UpdateInterval\" val=\"1\"/>"
      + "<comp name=\"testPlant\" type=\"easyioFSMQTT::Status\"/><comp name=\"testCloud\" type=\"easyioFSMQTT::Status\"/>"
      + "<comp name=\"testGone\" type=\"easyioFSMQTT::Status\"/></comp>");
    // Runs the app in steps of AppRunner.run(app, 50), at most 60 times, stopping once testPlant
    // has a message, so the service has time to read the files.
    for (int i = 0; i < 60 && AppRunner.get(app, "/mqtt/testPlant.message").isEmpty(); i++) AppRunner.run(app, 50);

    assertEquals("true", AppRunner.get(app, "/mqtt/testPlant.isConnected"));
    assertEquals("Connected", AppRunner.get(app, "/mqtt/testPlant.message"));
    // errno 111 is nonzero, so isConnected is false, while errorNo and the message still come
    // through.
    assertEquals("false", AppRunner.get(app, "/mqtt/testCloud.isConnected"));
    assertEquals("111", AppRunner.get(app, "/mqtt/testCloud.errorNo"));
    assertEquals("Connection refused", AppRunner.get(app, "/mqtt/testCloud.message"));
    // No file exists for testGone, so it reports false.
    assertEquals("false", AppRunner.get(app, "/mqtt/testGone.isConnected"));
  }

  @Test
  void aLongStatusFileNameLeavesTheOtherBrokersReported() throws Exception
  {
    Files.createDirectories(STATUS_DIR);
    // LONG_NAME is 34 bytes, two past the 32-byte buffer. Its presence in the folder must not stop
    // the other broker's file from being read.
    Files.writeString(STATUS_DIR.resolve(LONG_NAME), "name:testLong,errno:0,msg:Connected\n");
    Files.writeString(STATUS_DIR.resolve("testPlantBroker.status"), "name:testPlant,errno:0,msg:Connected\n");
    App app = AppRunner.start(dir, "<comp name=\"mqtt\" type=\"easyioFSMQTT::MQTTService\">"
      + "<prop name=\"enabled\" val=\"true\"/><prop name=\"UpdateInterval\" val=\"1\"/>"
      + "<comp name=\"testPlant\" type=\"easyioFSMQTT::Status\"/></comp>");
    // Only testPlant is checked. The long-named file's own values are not asserted.
    assertTrue(AppRunner.until(app, 3000, () -> AppRunner.get(app, "/mqtt/testPlant.isConnected").equals("true")));
  }
}
