package teltaria.vm.easyioFTP2P;

import teltaria.vm.easyioFGP2P.P2pIpAddr;

public class JsvmBootstrap {
  //////////////////////////////////////////////////////////////////////////
  // Mandatory Callbacks
  //////////////////////////////////////////////////////////////////////////

  /**
   * Called before starting the apps to register natives and initialize
   * any access functions.
   */
  public static void bootstrap() { 
	  // Runs the static setup of P2p and then P2pIpAddr before any app starts.
	  P2p._sInit();
	  P2pIpAddr._sInit();};

  
}
