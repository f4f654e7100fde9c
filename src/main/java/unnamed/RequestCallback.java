/*
 * Routes item events from the pattern fragment back into the image loader. Each added or removed
 * folder name is wrapped in an ImageSource and passed to the loader's callback. The loader then
 * resumes its request with the stored target and size.
 */
package unnamed;

class RequestCallback implements PatternFragment.PatternCallback {
    final ImageLoader2 loader;
    final HostFragment target;
    final int width;
    final int height;

    RequestCallback(ImageLoader2 loader, HostFragment target, int width, int height) {
        this.loader = loader;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onItemAdded(String folderName) {
        if (this.loader.callback != null) {
            ImageSource result = new ImageSource(folderName);
            this.loader.callback.onResult(result);
            // Only string sources are recorded in the shared folder name list before the request
            // resumes.
            if (result.isString) {
                PatternFragment.addFolderName(ImageLoader2.folderNames, result.stringValue);
            }
            ImageLoader2.continueRequest(this.loader, this.target, this.width, this.height);
        }
    }

    @Override
    public void onItemRemoved(String folderName) {
        this.loader.callback.onItemRemoved(new ImageSource(folderName));
        ImageLoader2.continueRequest(this.loader, this.target, this.width, this.height);
    }
}
