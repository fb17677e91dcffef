// Stand-in for a minified name of blurry 4.0.1 in the shrunk build, handing on to the library: runs a background blur.
package jp.wasabeef.blurry;

public final class d implements Runnable {
  private final f task;

  public d(f task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.run();
  }
}
