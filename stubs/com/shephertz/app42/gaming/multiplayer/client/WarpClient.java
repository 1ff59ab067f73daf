// Stand-in for the App42 multiplayer client: empty, as the project only names it as a field's type.
package com.shephertz.app42.gaming.multiplayer.client;

public class WarpClient {
}
