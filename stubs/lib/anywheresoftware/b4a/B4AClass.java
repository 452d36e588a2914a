// Stand-in for the B4A runtime's B4AClass: base of the app's class modules (ImplB4AClass).
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		/** The instance's BA, created by the class's innerInitialize. */
		protected BA ba;

		public BA getActivityBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			return BA.SubDelegator.SubNotFound;
		}
	}
}
