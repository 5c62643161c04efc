// Stand-in for Bootstrap's script: the local pages use no Bootstrap widgets.
