// Stand-in for Summernote: the local pages only show text, they open no editor.
