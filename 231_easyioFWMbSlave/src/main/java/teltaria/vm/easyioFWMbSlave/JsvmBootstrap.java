/*
 * A static entry point whose only work is to call MbSlave._sInit.
 */
package teltaria.vm.easyioFWMbSlave;

public class JsvmBootstrap {
	
	public static void bootstrap() {
		MbSlave._sInit();	
	}
}
