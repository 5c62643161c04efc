// Stand-in for jQuery: the local pages call no jQuery function.
